/*
 * Serializes java.time values as small JSON objects, delegating each component to one of two
 * nested adapters. Kind 0 handles LocalDateTime as {date, time}, and any other kind handles
 * OffsetTime as {time, offset}. firstAdapter handles the first-named field and secondAdapter the
 * second, so callers must pass the adapters in that order for the chosen kind.
 */
package unnamed;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.UnknownHostException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.OffsetTime;
import java.time.ZoneOffset;

public final class JavaTimeAdapter extends TypeAdapter {
    public final int kind;
    public final TypeAdapter firstAdapter;
    public final TypeAdapter secondAdapter;

    public JavaTimeAdapter(TypeAdapter typeAdapter, TypeAdapter typeAdapter2, int i) {
        this.kind = i;
        this.firstAdapter = typeAdapter;
        this.secondAdapter = typeAdapter2;
    }

    /**
     * Fields may arrive in any order; unknown names are skipped, and a repeated name keeps its
     * last value. Both components go through TimeChecks.requireField only after endObject, so the
     * whole object is consumed before the value is assembled.
     */
    @Override
    public final Object read(JsonReader jsonReader) throws MalformedURLException, UnknownHostException, JsonReadException {
        LocalDate localDate;
        LocalTime localTime;
        int i = this.kind;
        TypeAdapter typeAdapter = this.secondAdapter;
        TypeAdapter typeAdapter2 = this.firstAdapter;
        switch (i) {
            case 0:
                jsonReader.beginObject();
                localTime = null;
                localDate = null;
                // 4 is the end-of-object token
                while (jsonReader.peek() != 4) {
                    String name = jsonReader.nextName();
                    if (name.equals("date")) {
                        localDate = (LocalDate) typeAdapter2.read(jsonReader);
                    } else if (name.equals("time")) {
                        localTime = (LocalTime) typeAdapter.read(jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                TimeChecks.requireField(localDate, "date", jsonReader);
                TimeChecks.requireField(localTime, "time", jsonReader);
                return LocalDateTime.of(localDate, localTime);
            // Any kind other than 0 reads an OffsetTime, with firstAdapter reading the time and
            // secondAdapter the offset.
            default:
                jsonReader.beginObject();
                LocalTime localTime2 = null;
                ZoneOffset zoneOffset = null;
                while (jsonReader.peek() != 4) {
                    String name2 = jsonReader.nextName();
                    if (name2.equals("time")) {
                        localTime2 = (LocalTime) typeAdapter2.read(jsonReader);
                    } else if (name2.equals("offset")) {
                        zoneOffset = (ZoneOffset) typeAdapter.read(jsonReader);
                    } else {
                        jsonReader.skipValue();
                    }
                }
                jsonReader.endObject();
                TimeChecks.requireField(localTime2, "time", jsonReader);
                TimeChecks.requireField(zoneOffset, "offset", jsonReader);
                return OffsetTime.of(localTime2, zoneOffset);
        }
    }

    /**
     * Mirrors read, using the same field names in a fixed order: date before time, or time before
     * offset. Each part is written by the matching adapter, so read can parse the output back.
     */
    @Override
    public final void write(JsonWriter jsonWriter, Object obj) throws IOException {
        int i = this.kind;
        TypeAdapter typeAdapter = this.secondAdapter;
        TypeAdapter typeAdapter2 = this.firstAdapter;
        switch (i) {
            // For kind 0, obj must be a LocalDateTime, or the cast fails.
            case 0:
                LocalDateTime localDateTime = (LocalDateTime) obj;
                jsonWriter.beginObject();
                jsonWriter.name("date");
                typeAdapter2.write(jsonWriter, localDateTime.toLocalDate());
                jsonWriter.name("time");
                typeAdapter.write(jsonWriter, localDateTime.toLocalTime());
                jsonWriter.endObject();
                return;
            default:
                OffsetTime offsetTime = (OffsetTime) obj;
                jsonWriter.beginObject();
                jsonWriter.name("time");
                typeAdapter2.write(jsonWriter, offsetTime.toLocalTime());
                jsonWriter.name("offset");
                typeAdapter.write(jsonWriter, offsetTime.getOffset());
                jsonWriter.endObject();
                return;
        }
    }
}
