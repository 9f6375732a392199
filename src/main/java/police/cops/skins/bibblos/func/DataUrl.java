/*
 * Serializable record of one wallpaper's site, URL, group and name, with its index values held as
 * ints and no logic of its own.
 */
package police.cops.skins.bibblos.func;

import java.io.Serializable;

public class DataUrl implements Serializable {
    public String wallSite;
    public String wallURL;
    public String wallSiteUrl;
    public String grouName;
    public String wallName;
    public String grouWallUrl;
    public int grouIndex;
    public int wallIndex;
    public int goupCollectionSize;
    public int wallGroupIndex;
}
