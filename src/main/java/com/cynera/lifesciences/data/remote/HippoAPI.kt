/*
 * Declares the app's HTTP calls to its server: harvester endpoints take health and task data,
 * client endpoints take the user profile, invitations, disconnection and environment updates, and
 * two GETs read company info and goals for a vid. Retrofit builds the implementation from these
 * annotations, and each path joins the base URL of the Retrofit instance that creates it.
 */
package com.cynera.lifesciences.data.remote

import com.cynera.lifesciences.dataclasses.ClientGoalsResponse
import com.cynera.lifesciences.dataclasses.ClientInvite
import com.cynera.lifesciences.dataclasses.ClientInviteUpdateResponse
import com.cynera.lifesciences.dataclasses.ClientUserProfile
import com.cynera.lifesciences.dataclasses.CompanyInfoUpdateResponse
import com.cynera.lifesciences.dataclasses.DisconnectResponse
import com.cynera.lifesciences.dataclasses.DisconnectUser
import com.cynera.lifesciences.dataclasses.EnvironmentUpdate
import com.cynera.lifesciences.dataclasses.EnvironmentUpdateResponse
import com.cynera.lifesciences.dataclasses.GenericResponse
import com.cynera.lifesciences.dataclasses.HealthDataSingleDayPayload
import com.cynera.lifesciences.dataclasses.TaskDataPayload
import com.cynera.lifesciences.dataclasses.TaskResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service whose methods are Kotlin suspend functions.
 */
interface HippoAPI {

    /**
     * With no leading slash, Retrofit appends the path to the base URL's own path instead of the
     * host root, and the @ is a literal path segment.
     */
    @POST("connect/harvester/@/health_data")
    suspend fun sendSingleDayData(
        @Body data: HealthDataSingleDayPayload
    ): Response<GenericResponse>

    /**
     * A Response result returns a non-2xx status as a value to inspect rather than throwing.
     */
    @POST("connect/harvester/@/incomplete_tasks")
    suspend fun incompleteTask(
        @Body data: TaskDataPayload
    ): Response<TaskResponse>

    @POST("connect/harvester/@/complete_tasks")
    suspend fun completeTask(
        @Body data: TaskDataPayload
    ): Response<TaskResponse>

    /**
     * With no Response wrapper the body is discarded, and a non-2xx status throws HttpException.
     */
    @POST("connect/client/@/user_profile")
    suspend fun postUserProfile(
        @Body data: ClientUserProfile
    )

    @POST("connect/client/@/user_invite")
    suspend fun postUserInvite(
        @Body data: ClientInvite
    ): Response<ClientInviteUpdateResponse>

    @POST("connect/client/@/disconnect_user")
    suspend fun disconnectUser(
        @Body data: DisconnectUser
    ): Response<DisconnectResponse>

    @POST("connect/client/@/environment_update")
    suspend fun postEnvironmentUpdate(
        @Body data: EnvironmentUpdate
    ): Response<EnvironmentUpdateResponse>

    /**
     * encoded = true puts vid into the URL as given, without escaping, so callers must pass it
     * already encoded.
     */
    @GET("connect/client/@/company_info")
    suspend fun getCompanyInfo(
        @Query(value = "vid", encoded = true) vid: String
    ): Response<CompanyInfoUpdateResponse>

    @GET("connect/client/@/user_goals")
    suspend fun getUserGoals(
        @Query(value = "vid", encoded = true) vid: String
    ): Response<ClientGoalsResponse>
}
