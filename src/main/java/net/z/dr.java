/*
 * Interface whose methods all take a CardHolder except e(), and that return or accept float values
 * or a ColorStateList. The widest e overload also receives a Context, a background ColorStateList,
 * a radius, an elevation and a maximum elevation. TargetApi marks it for Gingerbread.
 */
package net.z;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;

import net.lorrivel.CardHolder;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public interface dr {

	ColorStateList a(CardHolder cardHolder);

	void b(CardHolder cardHolder);

	float c(CardHolder cardHolder);

	void c(CardHolder cardHolder, float value);

	float e(CardHolder cardHolder);

	void e();

	void e(CardHolder cardHolder, float value);

	void e(CardHolder cardView, Context context, ColorStateList bgColor, float radius,
			float elevation, float maxElevation);

	void e(CardHolder cardHolder, ColorStateList color);

	void f(CardHolder cardHolder);

	float g(CardHolder cardHolder);

	float r(CardHolder cardHolder);

	float s(CardHolder cardHolder);

	void s(CardHolder cardHolder, float value);
}
