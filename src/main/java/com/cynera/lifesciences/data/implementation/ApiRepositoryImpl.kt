/*
 * Implements ApiRepository by forwarding each call to HippoAPI. Every method first moves onto the
 * dispatcher's io context with withContext, then runs the HippoAPI call inside handleApi. Callers
 * can therefore invoke these methods from any coroutine context. Return types are not declared;
 * they are inferred from what handleApi returns for each call.
 */
package com.cynera.lifesciences.data.implementation

import com.cynera.lifesciences.common.DispatchProvider
import com.cynera.lifesciences.common.handleApi
import com.cynera.lifesciences.data.remote.HippoAPI
import com.cynera.lifesciences.data.repository.ApiRepository
import com.cynera.lifesciences.dataclasses.ClientInvite
import com.cynera.lifesciences.dataclasses.DisconnectUser
import com.cynera.lifesciences.dataclasses.EnvironmentUpdate
import com.cynera.lifesciences.dataclasses.TaskDataPayload
import kotlinx.coroutines.withContext

/**
 * Holds no state of its own beyond the two injected dependencies, which every method shares.
 */
class ApiRepositoryImpl(private val hippoAPI: HippoAPI,
                        private val dispatchers: DispatchProvider
) : ApiRepository {

    override suspend fun completeTask(payload: TaskDataPayload) = withContext(dispatchers.io) {
        handleApi {
            hippoAPI.completeTask(payload)
        }
    }

    /**
     * Takes the same payload type as completeTask but sends it to a separate API method.
     */
    override suspend fun incompleteTask(payload: TaskDataPayload) = withContext(dispatchers.io) {
        handleApi {
            hippoAPI.incompleteTask(payload)
        }
    }

    override suspend fun disconnectUser(payload: DisconnectUser) = withContext(dispatchers.io) {
        handleApi {
            hippoAPI.disconnectUser(payload)
        }
    }

    /**
     * The repository name differs from the API method; this forwards to postEnvironmentUpdate.
     */
    override suspend fun environmentUpdate(payload: EnvironmentUpdate) = withContext(dispatchers.io) {
        handleApi {
            hippoAPI.postEnvironmentUpdate(payload)
        }
    }

    /**
     * The vid is passed unchanged to getUserGoals, despite the client-oriented method name.
     */
    override suspend fun getClientGoals(vid: String) = withContext(dispatchers.io) {
        handleApi {
            hippoAPI.getUserGoals(vid)
        }
    }

    override suspend fun getCompanyInfo(vid: String) = withContext(dispatchers.io) {
        handleApi {
            hippoAPI.getCompanyInfo(vid)
        }
    }

    /**
     * Forwards the invite payload to postUserInvite.
     */
    override suspend fun inviteKey(payload: ClientInvite) = withContext(dispatchers.io) {
        handleApi {
            hippoAPI.postUserInvite(payload)
        }
    }

}
