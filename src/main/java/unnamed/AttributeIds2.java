/*
 * Public static, non-final int fields that map resource names to identifiers so other code can
 * look resources up by field; any writer can reassign them.
 */
package unnamed;

public abstract class AttributeIds2 {
    public static int eu_country = 2130903048;
    public static int gift_desc_key = 2130903049;
    public static int gift_desc_value = 2130903050;
    public static int gift_title_key = 2130903051;
    public static int gift_title_value = 2130903052;
    public static int promotion_terms_of_service_permissions = 2130903053;
    public static int show_privacy_country = 2130903054;
    public static int target_country = 2130903055;
}
