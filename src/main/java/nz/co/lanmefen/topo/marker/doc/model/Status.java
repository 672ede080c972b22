/*
 * Gson reads the feed codes OPEN, CLSD and REMD into these constants.
 */
package nz.co.lanmefen.topo.marker.doc.model;

import com.google.gson.annotations.SerializedName;

public enum Status {
  @SerializedName("OPEN")
  OPEN,
  @SerializedName("CLSD")
  CLOSED,
  @SerializedName("REMD")
  REMOVED
}
