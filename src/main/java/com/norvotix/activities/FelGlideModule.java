/*
 * Sets up the builder passed in by the com.bumptech.glide library: requests default to
 * PREFER_RGB_565 with factor 0.6, and a g_2 is sized from an i_2 built with 0.65 and 0.6.
 */
package com.norvotix.activities;

import android.content.Context;

import com.bumptech.glide.d_2;

import d7.f_2;

import m6.b_2;

import q6.g_2;
import q6.i_2;

public class FelGlideModule extends b7.a_2 {

    @Override
    public void b(Context context, d_2 builder) {
        builder.c(new f_2().h(b_2.PREFER_RGB_565).d0(0.6f));

        i_2 calculator = new i_2.a_2(context).c(0.65f).b(0.6f).a();
        int defaultBitmapPoolSize = calculator.d();
        builder.d(new g_2(defaultBitmapPoolSize));
    }
}
