package nz.co.lanmefen.topo.marker.model;

import java.util.Objects;

/**
 * A tag (folder) of markers, kept by the tag store (SharedPreferences "tags" JSON). Tags form a
 * tree through the parent id; a null parent is the top level. Equality is by id.
 */
public class Tag {

    private String id;
    private String name;
    private String parent;
    private String colour;
    private Boolean visible;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public Boolean getVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * The copy a marker keeps of its tag: id and name only; the rest stays in the tag store.
     */
    public Tag skeleton() {
        Tag tag = new Tag();
        tag.id = id;
        tag.name = name;
        return tag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Tag)) return false;
        return Objects.equals(id, ((Tag) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
