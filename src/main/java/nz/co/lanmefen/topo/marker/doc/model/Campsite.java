/*
 * Holds one campsite record read by Gson, with `@SerializedName` mapping the feed's keys onto
 * shorter field names. Two records count as the same campsite when their ids match.
 */
package nz.co.lanmefen.topo.marker.doc.model;

import android.text.TextUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Campsite implements Serializable {
  @SerializedName("assetId")
  private String id;
  @SerializedName("locationString")
  private String location;
  private String region;
  private String name;
  private String introduction;
  @SerializedName("dogsAllowed")
  private String dogs;
  /**
   * The site counts, `bookable` and the coordinates are boxed, so a key missing from the JSON
   * leaves them null instead of zero or false.
   */
  @SerializedName("numberOfUnpoweredSites")
  private Long unpoweredSites;
  @SerializedName("numberOfPoweredSites")
  private Long poweredSites;
  private String[] access;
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

  /**
   * Read from the short codes declared on the `Status` constants; this class has no setter for it.
   */
  private Status status;

  private boolean cached;

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Campsite) {
      Campsite campsiteObj = (Campsite) obj;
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

  public String getDogs() {
    return dogs;
  }

  public Long getUnpoweredSites() {
    return unpoweredSites;
  }

  public Long getPoweredSites() {
    return poweredSites;
  }

  public String[] getAccess() {
    return access;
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

  public boolean isCached() {
    return cached;
  }

  public void setCached(boolean b) {
    this.cached = b;
  }
}
