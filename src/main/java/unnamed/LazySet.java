/*
 * Resolves a set of providers into a set of their values once, on the first get(), using
 * double-checked locking on the volatile results field. incomingSet must be assigned before that
 * first call and is cleared afterwards. Equal values from different providers collapse into one
 * element, and callers get an unmodifiable view.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

public final class LazySet implements Provider {
   public volatile Set incomingSet;
   public volatile Set results;

   @Override
   public final Object get() {
      if (this.results == null) {
         synchronized(this) {
            if (this.results == null) {
               Set resolved = Collections.newSetFromMap(new ConcurrentHashMap());
               synchronized(this) {
                  for (Provider provider : (Set<Provider>)this.incomingSet) {
                     resolved.add(provider.get());
                  }

                  this.results = resolved;
                  this.incomingSet = null;
               }
            }
         }
      }

      return Collections.unmodifiableSet(this.results);
   }
}
