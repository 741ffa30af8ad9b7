package net.minecraft;

/** Stand-in for Minecraft 1.21.1's ServerInfo (class_642): a server's name and address. */
public class class_642 {
    public String field_3752;
    public String field_3761;

    public class_642(String name, String address, class_8678 serverType) {
        field_3752 = name;
        field_3761 = address;
    }

    /** ServerInfo.ServerType: field_45611 OTHER. */
    public enum class_8678 {
        field_45611
    }
}
