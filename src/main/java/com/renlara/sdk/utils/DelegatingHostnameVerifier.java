/*
 * Checks hostnames with whichever default verifier HttpsURLConnection holds at call time, so later
 * changes to that default apply here as well.
 */
package com.renlara.sdk.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class DelegatingHostnameVerifier implements HostnameVerifier {

    @Override
    public boolean verify(String host, SSLSession session) {

        return HttpsURLConnection.getDefaultHostnameVerifier().verify(host, session);
    }
}
