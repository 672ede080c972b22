/*
 * Converts between text and objects described by a MotionSpec. decode parses a whole string and
 * rejects any trailing content. encode writes a value into a character buffer borrowed from a
 * shared pool. The shared INSTANCE holds the configuration objects passed to each decoder and
 * encoder it creates.
 */
package unnamed;

public final class JsonMapper {
   public static final JsonMapper INSTANCE = new JsonMapper();
   public final MapDataManager dataManager;
   public final AppServices services;
   public final ActivityScope scope;

   public JsonMapper() {
      MapDataManager dataManager = new MapDataManager(15);
      AppServices services = DefaultServices.INSTANCE;
      this.dataManager = dataManager;
      this.services = services;
      this.scope = new ActivityScope(8);
   }

   /**
    * After the decoder reads its value, space, newline, carriage return and tab are skipped.
    * Reaching the end of the text sets token 10, which is the only accepted outcome. Any other
    * character is reported through WkbEncoder.fail, quoting that character.
    */
   public final Object decode(MotionSpec spec, String text) {
      WkbEncoder reader = new WkbEncoder(text);
      Object result = (new ObjectDecoder(this, ContainerMode.OBJ, reader, spec.getDescriptor())).decode(spec);
      String source = (String)reader.source;
      int position = reader.position;
      byte token;
      // Skip trailing whitespace; anything else left over is an error.
      while (true) {
         if (position == -1 || position >= source.length()) {
            reader.position = source.length();
            token = 10;
            break;
         }

         int nextPosition = position + 1;
         char ch = source.charAt(position);
         if (ch != ' ' && ch != '\n' && ch != '\r' && ch != '\t') {
            reader.position = nextPosition;
            token = CharTokens.tokenOf(ch);
            break;
         }

         position = nextPosition;
      }

      if (token != 10) {
         WkbEncoder.fail(reader, "Expected EOF after parsing, but had " + text.charAt(reader.position - 1) + " instead", 0, 6);
         throw null;
      }

      return result;
   }

   /**
    * Takes the last array from CharArrayPool under the pool's lock and lowers totalSize by its
    * length. If the pool is empty, it allocates 128 chars instead. sink.release() in finally runs
    * whether encoding succeeds or throws.
    */
   public final String encode(MotionSpec spec, Object value) {
      TextSink sink = new TextSink(3);
      CharArrayPool pool = CharArrayPool.INSTANCE;
      char[] buffer;
      synchronized (pool) {
         ObjectQueue arrays = pool.arrays;
         boolean empty = arrays.isEmpty();
         buffer = null;
         char[] pooled = (char[])(empty ? null : arrays.removeLast());
         if (pooled != null) {
            pool.totalSize -= pooled.length;
            buffer = pooled;
         }
      }

      sink.buffer = buffer == null ? new char[128] : buffer;

      try {
         ContainerMode mode = ContainerMode.OBJ;
         ObjectEncoder[] encoders = new ObjectEncoder[ContainerMode.ALL.size()];
         MapTarget target = new MapTarget(sink);
         (new ObjectEncoder(target, this, mode, encoders)).encode(spec, value);
         return sink.toString();
      } finally {
         sink.release();
      }
   }
}
