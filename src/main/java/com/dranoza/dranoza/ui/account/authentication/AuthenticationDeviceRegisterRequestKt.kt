/*
 * Maps the UI device-registration request field by field onto the API bridge request type.
 */
package com.dranoza.dranoza.ui.account.authentication

import com.dranoza.dranoza.api.bridge.ApiDeviceRegisterRequest

fun AuthenticationDeviceRegisterRequest.toapi(): ApiDeviceRegisterRequest = ApiDeviceRegisterRequest(

   channelType= this.channelType ,
   deviceId= this.deviceId

)
