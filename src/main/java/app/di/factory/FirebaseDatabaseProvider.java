/*
 * Exposes AppModule.provideDatabase to Dagger as a FirebaseDatabase factory. Each get calls the
 * module method again, and a null result is stopped at Preconditions.checkNotNull with the
 * non-@Nullable message, so a bad module fails at lookup.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.firebase.database.FirebaseDatabase;

public final class FirebaseDatabaseProvider implements Factory {
  public final AppModule module;

  public FirebaseDatabaseProvider(AppModule module) {
    this.module = module;
  }

  /**
   * Returns the FirebaseDatabase from provideDatabase and calls provideDatabase again on every get.
   */
  @Override
  public Object get() {
    FirebaseDatabase provided = module.provideDatabase();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
