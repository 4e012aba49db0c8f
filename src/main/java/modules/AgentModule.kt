package modules

import app.di2.SdkDatabaseModule
import app.sdk.SdkContext
import com.fensanix.sdk.db.dao.AgentDao

/** Where agents are kept: the SDK's database. */
class AgentModule {
    fun provideAgentConfig(sdkContext: SdkContext): AgentDao = SdkDatabaseModule().sdkDatabase(sdkContext).agentDao()
}
