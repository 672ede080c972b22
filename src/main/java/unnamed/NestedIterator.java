/*
 * Presents a sequence of iterators as one flat sequence of elements. current is the inner iterator
 * being drained, outer yields further inner iterators, and stack holds suspended outer iterators.
 * When an inner iterator is itself a NestedIterator, hasNext copies that iterator's state into
 * this one instead of delegating to it. next records the iterator it read from, so remove can
 * delegate to it once.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

public final class NestedIterator implements Iterator {
   public Iterator lastReturned;
   public ArrayDeque stack;
   public Iterator current;
   public Iterator outer;

   // Walks an iterator of iterators; nested instances are flattened into this one's stack.
   @Override
   public final boolean hasNext() {
      while(true) {
         // current must be non-null before the first call, because it is read without a check.
         if (this.current.hasNext()) {
            return true;
         }

         Iterator candidate;
         // Finds an outer iterator with more items, taking saved iterators off the front of the
         // stack as each runs dry. candidate stays null once everything is exhausted.
         for(candidate = null; ; this.outer = (Iterator)this.stack.removeFirst()) {
            Iterator outer = this.outer;
            if (outer != null && outer.hasNext()) {
               candidate = this.outer;
               break;
            }

            ArrayDeque pending = this.stack;
            if (pending == null || pending.isEmpty()) {
               break;
            }
         }

         this.outer = candidate;
         if (this.outer == null) {
            return false;
         }

         this.current = (Iterator)candidate.next();
         Iterator next = this.current;
         if (next instanceof NestedIterator) {
            NestedIterator nested = (NestedIterator)next;
            this.current = nested.current;
            ArrayDeque stack = this.stack;
            if (stack == null) {
               stack = new ArrayDeque();
               this.stack = stack;
            }

            // The current outer is pushed first. The nested stack is then moved over back to
            // front, so its order is kept ahead of that outer, and the nested outer becomes this
            // iterator's outer.
            stack.addFirst(this.outer);
            if (nested.stack != null) {
               while(!nested.stack.isEmpty()) {
                  this.stack.addFirst((Iterator)nested.stack.removeLast());
               }
            }

            this.outer = nested.outer;
         }
      }
   }

   @Override
   public final Object next() {
      if (this.hasNext()) {
         this.lastReturned = this.current;
         return this.current.next();
      } else {
         AppLog.noSuchElement();
         return null;
      }
   }

   @Override
   public final void remove() {
      // remove works once per next(). A second call without a new next() goes to Errors.fail.
      Iterator lastReturned = this.lastReturned;
      if (lastReturned != null) {
         lastReturned.remove();
         this.lastReturned = null;
      } else {
         Errors.fail("no calls to next() since the last call to remove()");
      }
   }
}
