package net.minecraft;

/** Stand-in for Minecraft 1.21.1's EntityAttachmentType (class_9064): field_47745 NAME_TAG. */
public enum class_9064 {
    field_47745
}
