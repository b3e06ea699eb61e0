package uk.co.veldarex.app.model.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.ISODateTimeFormat;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Creates the Retrofit services of one backend. Plain-text replies (Observable<String>) go through
 * the scalars converter, which stands before Gson; every call returns an RxJava 2 Observable.
 */
public class ApiClient {

    /**
     * The token of the last sign-in through the newer account endpoints, for the calls that send
     * it themselves.
     */
    private static String TOKEN;

    private final Retrofit.Builder retrofitBuilder;
    private Retrofit retrofit;

    /**
     * Builds on a new Retrofit.Builder with a Gson converter for the Joda types. It holds no base
     * URL, which Retrofit requires to build: the injected clients use the other constructor.
     */
    public ApiClient() {
        this(new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateTimeTypeAdapter())
                .registerTypeAdapter(LocalDate.class, new LocalDateTypeAdapter())
                .create())));
    }

    /**
     * @param retrofitBuilder a builder that already holds the base URL, the Gson converter and the
     *                        OkHttp client
     */
    public ApiClient(Retrofit.Builder retrofitBuilder) {
        this.retrofitBuilder = retrofitBuilder;
        boolean hasScalars = false;
        for (Converter.Factory factory : retrofitBuilder.converterFactories()) {
            hasScalars |= factory instanceof ScalarsConverterFactory;
        }
        if (!hasScalars) {
            retrofitBuilder.converterFactories().add(0, ScalarsConverterFactory.create());
        }
        if (retrofitBuilder.callAdapterFactories().isEmpty()) {
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }
    }

    public <S> S createService(Class<S> serviceClass) {
        if (retrofit == null) {
            retrofit = retrofitBuilder.build();
        }
        return retrofit.create(serviceClass);
    }

    public static void setTOKEN(String token) {
        TOKEN = token;
    }

    public static String getTOKEN() {
        return TOKEN;
    }

    /**
     * Sends the user's token as "Authorization: Bearer <token>" on every request that carries no
     * Authorization header of its own. Without a token requests go out unchanged.
     */
    public static class AuthenticationInterceptor implements Interceptor {

        private final String token;

        public AuthenticationInterceptor(String token) {
            this.token = token;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (token == null || token.isEmpty() || request.header("Authorization") != null) {
                return chain.proceed(request);
            }
            return chain.proceed(request.newBuilder()
                    .header("Authorization", "Bearer " + token)
                    .build());
        }
    }

    /**
     * Reads and writes Joda DateTime as ISO 8601 text, e.g. "2017-08-31T13:20:00+0100". An empty
     * string reads as null.
     */
    public static class DateTimeTypeAdapter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

        @Override
        public DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            String text = json.getAsString();
            if (text.isEmpty()) {
                return null;
            }
            try {
                return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(text);
            } catch (IllegalArgumentException e) {
                throw new JsonParseException(e);
            }
        }

        @Override
        public JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(ISODateTimeFormat.dateTime().print(src));
        }
    }

    /**
     * Reads and writes Joda LocalDate as "yyyy-MM-dd". An empty string reads as null.
     */
    public static class LocalDateTypeAdapter implements JsonSerializer<LocalDate>, JsonDeserializer<LocalDate> {

        @Override
        public LocalDate deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                throws JsonParseException {
            String text = json.getAsString();
            if (text.isEmpty()) {
                return null;
            }
            try {
                return ISODateTimeFormat.localDateParser().parseLocalDate(text);
            } catch (IllegalArgumentException e) {
                throw new JsonParseException(e);
            }
        }

        @Override
        public JsonElement serialize(LocalDate src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }
    }
}
