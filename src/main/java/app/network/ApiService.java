/*
 * Declares the Retrofit endpoints as paths relative to the Retrofit base URL. Each returns a raw
 * ResponseBody call, which ApiCaller.execute runs and turns into text.
 */
package app.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface ApiService {

	@GET("version")
	Call<ResponseBody> getVersion();

	@FormUrlEncoded
	@POST("jansi")
	Call<ResponseBody> getJansi(@Field("language") String language);

	@FormUrlEncoded
	@POST("news/new_news")
	Call<ResponseBody> getNews(@Field("language") String language, @Field("page") int page);

	@FormUrlEncoded
	@POST("dailybhav")
	Call<ResponseBody> getDailyBhav(@Field("date") String date, @Field("language") String  language);

	/**
	 * Multipart sends each map entry as a separate part, named by its key.
	 */
	@Multipart
	@POST("register")
	Call<ResponseBody> register(@PartMap Map<String, RequestBody> map);

	@FormUrlEncoded
	@POST("jansi/get_merchant")
	Call<ResponseBody> getMerchant(@Field("jansi_id") String jansiId);

	@FormUrlEncoded
	@POST("verify")
	Call<ResponseBody> verify(@Field("Mobile_No") String mobileNo, @Field("Jansi_ID") String jansiId);

	@FormUrlEncoded
	@POST("jansi/get_jansi")
	Call<ResponseBody> getJansiDetails(@Field("language") String language);

}
