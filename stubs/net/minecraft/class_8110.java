// Stand-in of Minecraft 1.20.1: DamageType, as a data file gives it.
package net.minecraft;

import com.google.gson.annotations.SerializedName;

public record class_8110(@SerializedName("message_id") String msgId, float exhaustion) {
}
