package net.lorrivel;

public class LoggerFactory2 {

    public static Logger2 getLogger(String name) {
        return new Logger2(name);
    }
}
