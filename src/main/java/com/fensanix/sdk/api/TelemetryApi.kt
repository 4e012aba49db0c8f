package com.fensanix.sdk.api

/** The SDK's telemetry REST API; the chat calls none of it yet. */
interface TelemetryApi
