package com.fensanix.sdk.api

/** The SDK's general REST API; the chat calls none of it yet. */
interface SdkApi
