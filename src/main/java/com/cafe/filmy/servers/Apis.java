/*
 * Lists the server endpoints as a Retrofit interface. SubcategoryFragment reaches getSubCategory
 * through Requestor.apis. Each method returns Call<String>, so the body comes back as text rather
 * than as a mapped object. @FormUrlEncoded POSTs send each @Field as a form parameter under the
 * quoted name, case included, and the GET endpoints send no parameters.
 */
package com.cafe.filmy.servers;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Every path starts with a slash, which Retrofit resolves from the host root instead of appending
 * it to the base URL's path. The shared prefix matches Constant.PATH.
 */
public interface Apis {

    // for Subcategory
    @FormUrlEncoded
    @POST("/CafeFilmyApi/subCategoryByCategory")
    Call<String> getSubCategory(@Field("id") String id,
                                @Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("/CafeFilmyApi/afterLogin")
    Call<String> afterLoginLanguageChange(@Field("user_id") String user_id,
                                          @Field("language_id") String language_id);

    /**
     * Sends no parameters, so unlike getAllCategory no user id reaches the server.
     */
    @GET("/CafeFilmyApi/TradingVideo")
    Call<String> tradingVideo();


    @FormUrlEncoded
    @POST("/CafeFilmyApi/allCategory")
    Call<String> getAllCategory(@Field("user_id") String user_id);

    @FormUrlEncoded
    @POST("/CafeFilmyApi/genrateFcm_id")
    Call<String> genrateFcm_id(@Field("user_id") String user_id,
                               @Field("fcm_id") String fcm_id,
                               @Field("device_type") String device_type);

    // for getting content

    @FormUrlEncoded
    @POST("/CafeFilmyApi/contentBysubCategory")
    Call<String> contentBysubCategory(@Field("id") String id,
                                      @Field("user_id") String user_id);

    // user like
    @FormUrlEncoded
    @POST("/CafeFilmyApi/user_like")
    Call<String> user_like(@Field("user_id") String user_id,
                           @Field("content_id") String content_id);

    @FormUrlEncoded
    @POST("/CafeFilmyApi/otpgen")
    Call<String> otpGenerate(@Field("user_phone") String user_phone,
                             @Field("user_language") String user_language);

    /**
     * Sends only the phone number, while otpGenerate also sends a language.
     */
    @FormUrlEncoded
    @POST("/CafeFilmyApi/loginWithOtp")
    Call<String> loginWithOtp(@Field("user_phone") String user_phone);

    // ad
    @GET("/CafeFilmyApi/Ads")
    Call<String> adDetails();

    // language
    @GET("/CafeFilmyApi/language")
    Call<String> language();

    // signIn signUp with a social id, without otp
    @FormUrlEncoded
    @POST("/CafeFilmyApi/socialId")
    Call<String> userSocialRegister(@Field("social_id") String social_id,@Field("user_language") String user_language,
                                    @Field("user_name") String user_name,@Field("user_email") String user_email);

    // contack us
    @FormUrlEncoded
    @POST("/CafeFilmyApi/contactus")
    Call<String> getContactUS(
            @Field("Name") String Name,
            @Field("Email") String Email,
            @Field("phone") String phone,
            @Field("description") String description);

}
