/*
 * Holds one hut record read by Gson, with `@SerializedName` mapping the feed's keys onto shorter
 * field names. Identity rests on the asset id. Unlike a campsite, a hut's status can be set after
 * it is read.
 */
package nz.co.lanmefen.topo.marker.doc.model;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Hut implements Serializable {
  @SerializedName("assetId")
  private String id;
  @SerializedName("locationString")
  private String location;
  private String region;
  private String name;
  private String introduction;
  /**
   * `bunks`, `bookable` and the coordinates are boxed, so absent keys leave them null.
   */
  @SerializedName("numberOfBunks")
  private Integer bunks;
  private Boolean bookable;
  private String[] facilities;
  @SerializedName("introductionThumbnail")
  private String thumbnail;
  @SerializedName("staticLink")
  private String url;
  @SerializedName("lat")
  private Double latitude;
  @SerializedName("lon")
  private Double longitude;

  private Status status;

  private boolean cached;

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Hut) {
      Hut campsiteObj = (Hut) obj;
      if (TextUtils.isEmpty(campsiteObj.id)) {
        return false;
      }
      return campsiteObj.id.equals(id);
    }
    return false;
  }

  @Override
  public int hashCode() {
    String attr = id;
    if (attr == null) {
      return super.hashCode();
    }

    return attr.hashCode();
  }

  public String getId() {
    return id;
  }

  public String getLocation() {
    return location;
  }

  public String getRegion() {
    return region;
  }

  public String getName() {
    return name;
  }

  public String getIntroduction() {
    return introduction;
  }

  public Integer getBunks() {
    return bunks;
  }

  public Boolean getBookable() {
    return bookable;
  }

  public String[] getFacilities() {
    return facilities;
  }

  public String getThumbnail() {
    return thumbnail;
  }

  public String getUrl() {
    return url;
  }

  public Double getLatitude() {
    return latitude;
  }

  public Double getLongitude() {
    return longitude;
  }

  public Status getStatus() {
    return status;
  }

  /**
   * This is the only way to change status other than reading it through Gson.
   */
  public void setStatus(Status status) {
    this.status = status;
  }

  public boolean isCached() {
    return cached;
  }

  public void setCached(boolean b) {
    this.cached = b;
  }
}
