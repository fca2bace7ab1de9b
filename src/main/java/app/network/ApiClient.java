/*
 * Builds the Retrofit proxy for SmartOrderApi from an OkHttp client with fixed timeouts, the
 * address returned by baseUrl() and a Jackson converter for JSON bodies. Nothing is cached: every
 * createService call builds a fresh client and proxy.
 */
package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    public static SmartOrderApi createService() {

       // HTTP client with a 40 s timeout and two 1 min timeouts
       OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
       clientBuilder.connectTimeout(40L, TimeUnit.SECONDS);
       clientBuilder.readTimeout(1L, TimeUnit.MINUTES);
       clientBuilder.writeTimeout(1L, TimeUnit.MINUTES);
       OkHttpClient client = clientBuilder.build();


        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl());
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(JacksonConverterFactory.create());

        // The endpoint paths begin with a slash, so Retrofit resolves them from the host root and
        // ignores any path in the base URL.
        return retrofitBuilder.build().create(SmartOrderApi.class);
    }

    /** The server's address (scheme://host:port), set by the system property smartorder.baseUrl. */
    public static String baseUrl() {
        return System.getProperty("smartorder.baseUrl", "http://203.0.113.10:8080");
    }
}
