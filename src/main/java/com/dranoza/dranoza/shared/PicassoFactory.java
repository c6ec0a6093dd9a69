/*
 * Hands out a new Picasso image loader, built on the injected application context, on each
 * createInstance call from one shared factory.
 */
package com.dranoza.dranoza.shared;

import android.content.Context;

import dagger.hilt.android.qualifiers.ApplicationContext;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PicassoFactory {
    @Inject
    @ApplicationContext
    Context context;

    @Inject
    public PicassoFactory() {
    }

    public Picasso createInstance() {
       return new Picasso.Builder(context).build();
    }
}
