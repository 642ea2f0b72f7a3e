package com.cynera.lifesciences.data.remote;

import com.cynera.lifesciences.dataclasses.ClientGoalsResponse;
import com.cynera.lifesciences.dataclasses.ClientInvite;
import com.cynera.lifesciences.dataclasses.ClientInviteUpdateResponse;
import com.cynera.lifesciences.dataclasses.ClientUserProfile;
import com.cynera.lifesciences.dataclasses.CompanyInfoUpdateResponse;
import com.cynera.lifesciences.dataclasses.DisconnectResponse;
import com.cynera.lifesciences.dataclasses.DisconnectUser;
import com.cynera.lifesciences.dataclasses.EnvironmentUpdate;
import com.cynera.lifesciences.dataclasses.EnvironmentUpdateResponse;
import com.cynera.lifesciences.dataclasses.GenericResponse;
import com.cynera.lifesciences.dataclasses.HealthDataSingleDayPayload;
import com.cynera.lifesciences.dataclasses.TaskDataPayload;
import com.cynera.lifesciences.dataclasses.TaskResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service whose methods are Kotlin suspend functions: the calling coroutine supplies the
 * trailing Continuation, and the Object result is either the value or a suspension marker.
 */
public interface HippoAPI {

    @POST("connect/harvester/@/health_data")
    Object sendSingleDayData(
        @Body HealthDataSingleDayPayload data,
        Continuation<? super Response<GenericResponse>> $completion
    );

    /**
     * Takes the same payload type as completeTask; only the path differs, so a swapped call still
     * compiles.
     */
    @POST("connect/harvester/@/incomplete_tasks")
    Object incompleteTask(
        @Body TaskDataPayload data,
        Continuation<? super Response<TaskResponse>> $completion
    );

    @POST("connect/harvester/@/complete_tasks")
    Object completeTask(
        @Body TaskDataPayload data,
        Continuation<? super Response<TaskResponse>> $completion
    );

    /**
     * Completes with Unit rather than a Response, so the caller gets no status code or body from
     * this call.
     */
    @POST("connect/client/@/user_profile")
    Object postUserProfile(
        @Body ClientUserProfile data,
        Continuation<? super Unit> $completion
    );

    @POST("connect/client/@/user_invite")
    Object postUserInvite(
        @Body ClientInvite data,
        Continuation<? super Response<ClientInviteUpdateResponse>> $completion
    );

    // Overload that posts a user disconnect request.
    @POST("connect/client/@/disconnect_user")
    Object incompleteTask(
        @Body DisconnectUser data,
        Continuation<? super Response<DisconnectResponse>> $completion
    );

    @POST("connect/client/@/environment_update")
    Object postEnvironmentUpdate(
        @Body EnvironmentUpdate data,
        Continuation<? super Response<EnvironmentUpdateResponse>> $completion
    );

    /**
     * With encoded set to true, vid is inserted without URL-encoding, so the caller must escape
     * reserved characters first.
     */
    @GET("connect/client/@/company_info")
    Object getCompanyInfo(
        @Query(value = "vid", encoded = true) String vid,
        Continuation<? super Response<CompanyInfoUpdateResponse>> $completion
    );

    @GET("connect/client/@/user_goals")
    Object getUserGoals(
        @Query(value = "vid", encoded = true) String vid,
        Continuation<? super Response<ClientGoalsResponse>> $completion
    );
}
