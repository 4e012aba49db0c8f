/*
 * Builds a Moshi instance with three custom JSON adapters registered: one for message status and
 * two for rate settings types and icons.
 */
package app.di2;

import com.fensanix.sdk.di.modules.MessageStatusJsonAdapter;
import com.fensanix.sdk.di.modules.RateSettingsIconJsonAdapter;
import com.fensanix.sdk.di.modules.RateSettingsTypeJsonAdapter;

import com.squareup.moshi.Moshi;

public final class MoshiModule {
  public MoshiModule() {
  }

  public Moshi moshi() {
    // Each call builds a new Moshi; adapters added through the builder are consulted before
    // Moshi's built-in ones.
    Moshi moshi = new Moshi.Builder().add(new MessageStatusJsonAdapter()).add(new RateSettingsTypeJsonAdapter()).add(new RateSettingsIconJsonAdapter()).build();
    return moshi;
  }
}
