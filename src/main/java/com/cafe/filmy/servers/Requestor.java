package com.cafe.filmy.servers;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.concurrent.Executor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Sends one call of Apis and hands its reply, parsed into the class given to setClassOf, to the
 * caller's ServerResponse on the main thread, tagged with the request code the caller chose. A
 * failed call, a reply other than 2xx, or a body that does not parse goes to error instead.
 * The server is Constant.HOST_URL unless the system property "cafefilmy.host" names another.
 */
public class Requestor {

    public static final String HOST_PROPERTY = "cafefilmy.host";

    private static final Executor MAIN_THREAD = new Executor() {
        @Override
        public void execute(Runnable runnable) {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    };

    public static Apis apis = new Retrofit.Builder()
            .baseUrl(System.getProperty(HOST_PROPERTY, Constant.HOST_URL))
            .addConverterFactory(ScalarsConverterFactory.create())
            .callbackExecutor(MAIN_THREAD)
            .build()
            .create(Apis.class);

    private final int requestCode;
    private final ServerResponse serverResponse;
    private Class<?> classOf;

    public Requestor(int requestCode, ServerResponse serverResponse) {
        this.requestCode = requestCode;
        this.serverResponse = serverResponse;
    }

    public void setClassOf(Class<?> classOf) {
        this.classOf = classOf;
    }

    @SuppressWarnings("unchecked")
    public void requestSendToServer(Call<String> call) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!response.isSuccessful()) {
                    serverResponse.error(response.message(), requestCode);
                    return;
                }
                Object model;
                try {
                    model = new Gson().fromJson(response.body(), classOf);
                } catch (JsonParseException e) {
                    serverResponse.error(e.getMessage(), requestCode);
                    return;
                }
                serverResponse.success(model, requestCode);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                serverResponse.error(t.getMessage(), requestCode);
            }
        });
    }
}
