package app.network;

import e.I;

import g.w;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    public static SmartOrderApi createService() {

       // HTTP client with a 40 s timeout and two 1 min timeouts
       I.a_2 clientBuilder = new I.a_2();
       clientBuilder.a(40L, TimeUnit.SECONDS);
       clientBuilder.b(1L, TimeUnit.MINUTES);
       clientBuilder.c(1L, TimeUnit.MINUTES);
       I client = clientBuilder.a();


        w.a_2 retrofitBuilder = new w.a_2();
        retrofitBuilder.a("http://203.0.113.10:8080");
        retrofitBuilder.a(client);
        retrofitBuilder.a(g.a.a.a_2.a());

        return retrofitBuilder.a().a(SmartOrderApi.class);
    }
}
