/*
 * Holds one immutable stack frame with value equality, a matching hashCode and a readable
 * toString. symbol must be non-null because equals and hashCode dereference it. file may be null.
 */
package unnamed;

public final class StackFrame extends BaseFrame {
   public final long pc;
   public final String symbol;
   public final String file;
   public final long offset;
   public final int importance;

   public StackFrame(long pc, String symbol, String file, long offset, int importance) {
      this.pc = pc;
      this.symbol = symbol;
      this.file = file;
      this.offset = offset;
      this.importance = importance;
   }

   @Override
   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (o instanceof StackFrame) {
         StackFrame other = (StackFrame)o;
         if (this.pc == other.pc && this.symbol.equals(other.symbol) && (this.file != null ? this.file.equals(other.file) : other.file == null) && this.offset == other.offset && this.importance == other.importance) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      long pc = this.pc;
      // Each long is folded to an int by XOR-ing its high and low halves. The fields are then
      // mixed in order with the multiplier 1000003, with a null file contributing 0, so equal
      // frames get equal hashes.
      int hash = (((int)(pc ^ pc >>> 32) ^ 1000003) * 1000003 ^ this.symbol.hashCode()) * 1000003;
      hash = (hash ^ (this.file == null ? 0 : this.file.hashCode())) * 1000003;
      long offset = this.offset;
      return this.importance ^ (hash ^ (int)(offset >>> 32 ^ offset)) * 1000003;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Frame{pc=");
      builder.append(this.pc);
      builder.append(", symbol=");
      builder.append(this.symbol);
      builder.append(", file=");
      builder.append(this.file);
      builder.append(", offset=");
      builder.append(this.offset);
      builder.append(", importance=");
      // The importance value and closing brace are passed to ListUtils.finish, which returns the
      // finished string.
      return ListUtils.finish(builder, this.importance, '}');
   }
}
