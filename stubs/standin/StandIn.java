// Shared by the ad network stand-ins (Facebook Audience Network, DU, Presage): how they load and
// show, in place of the networks' servers and ad screens.
package standin;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class StandIn {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /**
     * A load answers on the main thread as a network would: without a connection it fails, else
     * it is filled.
     */
    public static void load(Context context, final Runnable filled, final Runnable offline) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        final boolean online = network != null && network.isConnected();
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                (online ? filled : offline).run();
            }
        });
    }

    /**
     * A plain view with a word on it.
     */
    public static TextView word(Context context, String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xFF00796B);
        view.setPadding(16, 16, 16, 16);
        return view;
    }

    /**
     * A full-screen ad: a dialog with a word, closed by the back key or a tap.
     */
    public static Dialog showFullScreen(Context context, String word, final Runnable clicked, final Runnable dismissed) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView view = word(context, word);
        view.setOnClickListener(v -> {
            clicked.run();
            dialog.dismiss();
        });
        dialog.setContentView(view);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                dismissed.run();
            }
        });
        dialog.show();
        return dialog;
    }
}
