/*
 * Runs a sign-in call on a connected client. doExecute casts the client to zzg, takes its service
 * as zzu and calls zzc with a new b_2 built around this object plus the stored options.
 * createFailedResult turns a Status into a GoogleSignInResult whose first argument is null.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

final class a_2 extends g_2 {

    final Context a;

    /**
     * Options passed unchanged to every zzc call made by doExecute.
     */
    final GoogleSignInOptions b;

    a_2(GoogleApiClient googleApiClient, Context context, GoogleSignInOptions options) {
        super(googleApiClient);
        this.a = context;
        this.b = options;
    }

    @Override
    protected final void doExecute(Api.AnyClient client) throws RemoteException {
        ((zzu) ((zzg) client).getService()).zzc(new b_2(this), this.b);
    }

    @Override
    protected final Result createFailedResult(Status status) {
        return new GoogleSignInResult(null, status);
    }
}
