package com.jalrevio.wuyoda.core

/** Creates the shared CoreEngineKt instance on first use. */
object CoreEngineKtInitializer : Function0<CoreEngineKt> {
    /**
     * Builds a new instance on every call, so any sharing depends on the caller.
     */
    override fun invoke(): CoreEngineKt {
        return CoreEngineKt()
    }
}
