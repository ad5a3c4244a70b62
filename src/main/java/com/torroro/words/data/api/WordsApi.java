/*
 * Declares the Retrofit GET calls to the server. execute_command sends version, command type and
 * data as query parameters and returns a Payload of raw JSON. The other call sends one integer and
 * returns a Payload of text.
 */
package com.torroro.words.data.api;

import com.torroro.words.data.model.CommandType;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import com.torroro.words.data.model.api.Payload;

public interface WordsApi {
    @GET("execute_command")
    Call<Payload<JsonElement>> executeCommand(
            @Query("version") long version,
            @Query("command_type") CommandType commandType,
            @Query("data") Object data
    );


    @GET("sample_root/sample_endpoint")
    @Headers("X-Requires-Api-Key: true")
    Call<Payload<String>> getResultByParam(
            @Query("param") int param
    );
}
