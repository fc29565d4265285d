/*
 * Fixed set of store products, each a singleton subclass carrying its store product id and the
 * gold amount credited when bought. Every subclass has one INSTANCE and a private constructor, so
 * callers compare with ==, as BillingManager does. Companion.fromId maps a store id back to its
 * instance.
 */
package app.billing;

import java.util.Arrays;

public abstract class Sku {
  public static final Companion Companion = new Companion();

  private final String id;
  private final int amount;

  private Sku(String id, int amount) {
    this.id = id;
    this.amount = amount;
  }

  public final String getId() {
    return id;
  }

  public final int getAmount() {
    return amount;
  }

  public static final class FullVersion extends Sku {
    public static final FullVersion INSTANCE = new FullVersion();

    private FullVersion() {
      // Unlock products also carry an amount, 8000 here and 0 for DisableAd. BillingManager
      // credits it when it handles an unacknowledged purchase.
      super("rebus_full_version", 8000);
    }
  }

  public static final class DisableAd extends Sku {
    public static final DisableAd INSTANCE = new DisableAd();

    private DisableAd() {
      super("rebus_disable_ad", 0);
    }
  }

  public static final class Points4000 extends Sku {
    public static final Points4000 INSTANCE = new Points4000();

    private Points4000() {
      super("rebus_points_4000", 4000);
    }
  }

  public static final class Points8000 extends Sku {
    public static final Points8000 INSTANCE = new Points8000();

    private Points8000() {
      super("rebus_points_8000", 8000);
    }
  }

  public static final class Points16000 extends Sku {
    public static final Points16000 INSTANCE = new Points16000();

    private Points16000() {
      super("rebus_points_16000", 16000);
    }
  }

  public static final class Companion {
    private Companion() {}

    public final Sku fromId(String id) {
      // Exact, case-sensitive match on the id; an unknown or null id returns null.
      for (Sku sku : Arrays.asList(
          FullVersion.INSTANCE,
          DisableAd.INSTANCE,
          Points4000.INSTANCE,
          Points8000.INSTANCE,
          Points16000.INSTANCE)) {
        if (sku.getId().equals(id)) {
          return sku;
        }
      }
      return null;
    }
  }
}
