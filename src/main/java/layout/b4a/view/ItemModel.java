/*
 * An immutable record of one item's title, description and their two background colours, all fixed
 * at construction in public final fields.
 */
package layout.b4a.view;

public class ItemModel {
    public final String Title;
    public final String Description;
    public final int TitleBackgroundColor;
    public final int DescriptionBackgroundColor;

    public ItemModel(String title, String description, int titleBackgroundColor, int descriptionBackgroundColor) {
        Title = title;
        Description = description;
        TitleBackgroundColor = titleBackgroundColor;
        DescriptionBackgroundColor = descriptionBackgroundColor;
    }
}
