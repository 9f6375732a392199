/*
 * Serializable shape of one wallpaper group: a name, an index and an icon, all kept as strings,
 * plus a list of nested entries that each carry a wallpaper's name, index, site and URL.
 */
package police.cops.skins.bibblos.model;

import java.io.Serializable;
import java.util.List;

public class TempBean implements Serializable {

    public String group_name;
    public String group_index;
    public String group_icon;

    public List<wallpapers> wallpapers;


    public static class wallpapers implements Serializable {
        public String wallpaper_name;
        public String wallpaper_index;
        public String wallpaper_site_name;
        public String wallpaper_site_url;
        public String wallpaper_url;

    }
}
