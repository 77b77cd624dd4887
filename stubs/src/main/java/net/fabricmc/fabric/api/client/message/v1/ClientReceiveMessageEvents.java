// Stand-in for Fabric API's events of received chat and game messages.
package net.fabricmc.fabric.api.client.message.v1;

import java.time.Instant;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2561;

public final class ClientReceiveMessageEvents {
    // One listener that answers false is enough to cancel the message.
    public static final Event<AllowChat> ALLOW_CHAT = new Event<>(listeners -> (message, signed, sender, params, timestamp) -> {
        for (AllowChat listener : listeners) {
            if (!listener.allow(message, signed, sender, params, timestamp)) {
                return false;
            }
        }
        return true;
    });

    // Each listener gets the text that the one before returned.
    public static final Event<ModifyGame> MODIFY_GAME = new Event<>(listeners -> (message, overlay) -> {
        for (ModifyGame listener : listeners) {
            message = listener.modify(message, overlay);
        }
        return message;
    });

    public interface AllowChat {
        boolean allow(class_2561 message, Object signedMessage, String sender, Object params, Instant receptionTimestamp);
    }

    public interface ModifyGame {
        class_2561 modify(class_2561 message, boolean overlay);
    }
}
