package io.sentry;

import io.sentry.protocol.Contexts;
import io.sentry.protocol.SentryId;
import io.sentry.protocol.User;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public abstract class a3_2 {

  public String T;

  public String U;

  public String V;

  public User W;

  /**
   * Transient, so Java serialization leaves the throwable out.
   */
  public transient Throwable X;

  public String Y;

  public String Z;

  public List a0;

  public io.sentry.protocol.d_2 b0;

  public Map c0;

  public io.sentry.protocol.r_2 i;

  public io.sentry.protocol.o_2 v;

  public Map w;

  public final Contexts e = new Contexts();

  public SentryId d;

  public a3_2() {
    this(new SentryId((UUID) null));
  }

  public a3_2(SentryId eventId) {
    this.d = eventId;
  }

  /**
   * Puts a string entry into the map, creating the map on first use.
   *
   * @param key the key
   * @param value the value
   */
  public final void a(String key, String value) {
    // The map stays null until the first put, so readers must handle null. A repeated key
    // overwrites the earlier value.
    if (this.w == null) {
      this.w = new HashMap<>();
    }
    this.w.put(key, value);
  }
}
