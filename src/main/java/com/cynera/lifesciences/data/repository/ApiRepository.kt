/*
 * Lists the server calls the app makes through the repository. Each one suspends and returns an
 * ApiResult, so a caller handles three outcomes: ApiSuccess, ApiError with its code and message,
 * and ApiException.
 */
package com.cynera.lifesciences.data.repository

import com.cynera.lifesciences.dataclasses.ApiResult
import com.cynera.lifesciences.dataclasses.ClientGoalsResponse
import com.cynera.lifesciences.dataclasses.ClientInvite
import com.cynera.lifesciences.dataclasses.ClientInviteUpdateResponse
import com.cynera.lifesciences.dataclasses.CompanyInfoUpdateResponse
import com.cynera.lifesciences.dataclasses.DisconnectResponse
import com.cynera.lifesciences.dataclasses.DisconnectUser
import com.cynera.lifesciences.dataclasses.EnvironmentUpdate
import com.cynera.lifesciences.dataclasses.EnvironmentUpdateResponse
import com.cynera.lifesciences.dataclasses.TaskDataPayload
import com.cynera.lifesciences.dataclasses.TaskResponse

/**
 * The server calls the app makes; ApiRepositoryImpl runs each through HippoAPI.
 */
interface ApiRepository {
    /**
     * Shares its payload and result types with incompleteTask, so the compiler cannot catch a swap
     * between the two.
     */
    suspend fun completeTask(payload: TaskDataPayload): ApiResult<TaskResponse>

    suspend fun incompleteTask(payload: TaskDataPayload): ApiResult<TaskResponse>

    suspend fun disconnectUser(payload: DisconnectUser): ApiResult<DisconnectResponse>

    suspend fun environmentUpdate(payload: EnvironmentUpdate): ApiResult<EnvironmentUpdateResponse>

    /**
     * Takes vid as a plain String, like getCompanyInfo, so nothing in the type checks its form.
     */
    suspend fun getClientGoals(vid: String): ApiResult<ClientGoalsResponse>

    suspend fun getCompanyInfo(vid: String): ApiResult<CompanyInfoUpdateResponse>

    suspend fun inviteKey(payload: ClientInvite): ApiResult<ClientInviteUpdateResponse>
}
