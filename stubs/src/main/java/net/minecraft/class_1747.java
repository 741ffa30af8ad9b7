package net.minecraft;

/** Stand-in for Minecraft 1.21.1's BlockItem (class_1747): the item of a block. */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block) {
        super(block.toString());
        this.block = block;
    }

    public class_2248 method_7711() {
        return block;
    }
}
