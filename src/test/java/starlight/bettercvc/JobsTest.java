/*
 * Each test starts a fresh host process through Host.play or Host.inGame, feeds it a script of
 * commands and checks substrings of everything the host printed. lastFrame narrows a check to the
 * text after the final "fov ", which the tests treat as the last frame. inGame puts the connect
 * line and the locraw JSON first, so those tests begin in a game on Alleyway in normal mode.
 * Positions are in the 480 by 270 scaled units of the window stub, and colours and sizes are
 * matched exactly, so any layout change in the mod needs the expected strings here changed too.
 */
package starlight.bettercvc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static starlight.bettercvc.Host.HYPIXEL;
import static starlight.bettercvc.Host.LOCRAW;
import static starlight.bettercvc.Host.hides;
import static starlight.bettercvc.Host.inGame;
import static starlight.bettercvc.Host.lastFrame;
import static starlight.bettercvc.Host.play;
import static starlight.bettercvc.Host.shows;

import org.junit.jupiter.api.Test;

/** One test a job of the mod, played through the stand-in host as a player would. */
class JobsTest {
    /**
     * Lines are split by |, with the title first and then the objective timer, alive count, team
     * and money; objectiveHud, teamHeads and money read the 1:25, the 3 and 1 wins and the $1,250
     * from it.
     */
    private static final String COP_SIDEBAR = "sidebar COPS 3 CRIMS 1|Objective: 1:25|Cops Alive: 2|Team: Steve - Cops|Money: $1,250";

    @Test
    void start() throws Exception {
        // With no commands the host only boots, so the output holds the startup prints: the
        // greeting, the single key binding on V under the BetterCVC category, and each listed
        // mixin applied to a net.minecraft.class_ target.
        String out = play();
        shows(out, "Hello Fabric world!", "key key.bettercvc.ads \"Aim Down Sights\" V, category better-cvc:cvc_keybinds \"BetterCVC\"");
        for (String mixin : new String[]{"ChatPositionMixin", "GameRendererMixin", "HideBossbarMixin", "HideSidebarRenderMixin",
                "InGameHudMixin", "InGameHudTitleMixin", "InGameHudTitleTextMixin"}) {
            shows(out, "mixin " + mixin + " -> net.minecraft.class_");
        }
    }

    @Test
    void locrawTracking() throws Exception {
        // After 19 ticks no locraw has gone out yet, since "chat before" prints ahead of it; the
        // twentieth tick sends it, the JSON reply is printed as hidden, and the next frame shows
        // its map.
        String out = play(HYPIXEL, "tick 19", "chat before", "tick 1", LOCRAW, "frame");
        shows(out, "chat before\ncommand locraw\nchat hidden {\"server\"", "text \"§fAlleyway\"");
    }

    @Test
    void disconnectResetsTheGameState() throws Exception {
        // Reconnecting without a new locraw must leave no trace of the old game: no map line, no
        // item from the Helmet purchase and no kill popup in the one frame drawn after the
        // reconnect.
        String out = inGame("chat You purchased a Helmet", "chat Steve killed Bob", "disconnect", HYPIXEL, "frame");
        hides(out, "Alleyway\" 12", "item field_8743", "kill.png");
    }

    @Test
    void killPopup() throws Exception {
        // A single kill draws kill.png at 8,32, and both the 54x54 and 64x64 sizes must appear
        // over the frames around tick 6; by the third kill, the last frame draws slaughter.png at
        // 109x27.
        String out = inGame("chat Steve killed Bob", "frame", "tick 6", "frame", "chat Steve killed Al", "chat Steve killed Jo", "frame");
        shows(out, "texture better-cvc:textures/gui/kill.png 8,32 54x54", "texture better-cvc:textures/gui/kill.png 8,32 64x64");
        shows(lastFrame(out), "texture better-cvc:textures/gui/slaughter.png 8,32 109x27");
    }

    @Test
    void armourUpgrades() throws Exception {
        // Two purchases stack their items with the second 20 units above the first, 456,246 then
        // 456,226, printed in that order; after the YOU DIED! title, the last frame has neither.
        String out = inGame("chat You purchased a Helmet", "chat You purchased Body Armor", "frame", "title YOU DIED!", "frame");
        shows(out, "item field_8523 456,246\nitem field_8743 456,226");
        hides(lastFrame(out), "item field_8743", "item field_8523");
    }

    @Test
    void hitmarker() throws Exception {
        // hitmarker.png is 16x16 at 232,127, which is the screen centre 240,135 moved back by half
        // its size, 8, on each axis.
        String out = inGame("spawn Bob 0.5 1 10.5", "hold field_8647 14", "use", "frame");
        shows(out, "texture better-cvc:textures/gui/hitmarker.png 232,127 16x16");
    }

    @Test
    void ammo() throws Exception {
        // A stack count of 31 shows "30 / 40", one less than the count; RulesTest relies on the
        // same rule, where count 5 gives "4 / 40" and count 1 gives "0 / 40".
        String out = inGame("hold field_8776 31", "frame");
        shows(out, "fill 6,243 60,264 #CC24170F", "text \"30 / 40\" 12,249 #FFFFFFFF shadow");
    }

    @Test
    void aimDownSights() throws Exception {
        // The key works with field_8776 held and sneaking works with field_8102 held; each step
        // ticks once and draws two frames. The check only needs the four fov values to appear
        // somewhere in the output, not in order.
        String out = play(HYPIXEL, "hold field_8776", "press V", "tick", "frame", "frame", "release V", "tick", "frame", "frame",
                "hold field_8102", "sneak on", "tick", "frame", "frame");
        shows(out, "fov 45.52\n", "fov 45.50\n", "fov 69.98\n", "fov 31.50\n");
    }

    @Test
    void objectiveHud() throws Exception {
        // The objective box from 187 to 293 is centred on x 240. As a field_1062 (cop) player the
        // hint reads "Defend Bomb Sites!", and after the Bomb Planted! title the last frame reads
        // "Defuse the Bomb!".
        String out = inGame(COP_SIDEBAR, "tab Steve field_1062", "frame", "frame", "title Bomb Planted!", "frame");
        shows(out, "fill 187,4 293,22 #AA000000\ntext \"Objective: \" 195,8 #FFFFFFFF shadow\ntext \"1:25\" 261,8 #FFFFFFFF shadow",
                "text \"Defend Bomb Sites!\" 186,26");
        shows(lastFrame(out), "text \"Defuse the Bomb!\" 192,26");
    }

    @Test
    void cvcLogo() throws Exception {
        // The cops logo begins at 116,51, and in some frame after wait 400 it is at x 500, past
        // the 480-wide screen; after title 4 and another wait, the last frame draws no logo.
        String out = inGame("tab Steve field_1062", "title 7", "frame", "wait 400", "frame", "title 4", "wait 400", "frame", "frame");
        shows(out, "texture better-cvc:textures/gui/cops_logo.png 116,51 128x128", "cops_logo.png 500,51");
        hides(lastFrame(out), "logo");
    }

    @Test
    void teamHeads() throws Exception {
        // Heads for Steve and Al go right to left from 154,3, and Bob's head is on the crims side
        // at 306,3. Once Al leaves the tab list his slot at 133,3 gets dead.png. The mouse at
        // 1228,40 in window pixels, divided by the scale of 4, is 307,10, where Bob's tooltip
        // appears.
        String out = inGame(COP_SIDEBAR, "tab Steve field_1062", "tab Al field_1062", "tab Bob field_1079", "frame", "frame",
                "untab Al", "mouse 1228 40", "frame");
        shows(out, "item field_8575 154,3\nitem field_8575 133,3\nfill 132,27 174,29 #FF2AA6FF\ntext \"COPS: 3 Wins\" 117,31",
                "item field_8575 306,3\nfill 306,27 327,29 #FFFF5555\ntext \"CRIMS: 1 Wins\" 277,31");
        shows(lastFrame(out), "item field_8575 133,3\ntexture better-cvc:textures/gui/dead.png 137,7 8x8", "tooltip \"Bob\" 307,10");
    }

    @Test
    void money() throws Exception {
        // Before any sidebar the money reads 0 with the label at 402. After COP_SIDEBAR it reads
        // 1,250, the panel starts at 370 and the label moves 24 left to 378, which leaves room for
        // the longer figure and the coin at 454,31.
        String out = play(HYPIXEL, "frame", COP_SIDEBAR, "frame", "frame");
        shows(out, "text \"Money: \" 402,32 #FFFFFFFF shadow\ntext \"0\" 444,32");
        shows(lastFrame(out), "fill 370,28 472,46 #AA000000\ntext \"Money: \" 378,32 #FFFFFFFF shadow\ntext \"1,250\" 420,32",
                "texture better-cvc:textures/gui/coin.png 454,31 10x10\n");
    }

    @Test
    void mapAndMode() throws Exception {
        // Each grey label sits 10 units above its white value: 112 over 122, and 133 over 143. The
        // mode "normal" from LOCRAW is shown as Defusal.
        shows(inGame("frame"), "text \"§7Map\" 12,112", "text \"§fAlleyway\" 12,122", "text \"§7Mode\" 12,133", "text \"§fDefusal\" 12,143");
    }

    @Test
    void sidebarIsCapturedAndHiddenInGame() throws Exception {
        // Before locraw the sidebar draws its own 367,107 box and title. Once the reply marks a
        // game, the last frame drops them but still shows the timer and money taken from the
        // captured lines.
        String out = play(HYPIXEL, COP_SIDEBAR, "frame", LOCRAW, "frame", "frame");
        shows(out, "fill 367,107 479,153 #66000000", "text \"COPS 3 CRIMS 1\" 381,108 #FFFFFFFF", "text \"Money: $1,250\" 369,144");
        shows(lastFrame(out), "text \"1:25\"", "text \"1,250\"");
        hides(lastFrame(out), "#66000000", "text \"COPS 3 CRIMS 1\"");
    }

    @Test
    void bossBarHiddenAndChatRaised() throws Exception {
        String out = play(HYPIXEL, "chat hello", "frame");
        shows(out, "text \"hello\" 4,202 #FFFFFFFF shadow");
        hides(out, "boss_bar");
    }

    @Test
    void subtitleIsTheObjectiveTimer() throws Exception {
        // The whole output holds exactly two heads and the last frame holds both, so the frame
        // after subtitle 0:00 draws none and the frame after 1:10 draws one each for Steve and
        // Bob.
        String out = inGame("tab Steve field_1062", "tab Bob field_1079", "subtitle 0:00", "tick", "frame", "subtitle 1:10", "tick", "frame");
        assertEquals(2, lastFrame(out).split("item field_8575").length - 1);
        assertEquals(2, out.split("item field_8575").length - 1);
    }

    @Test
    void healthBarAndHotbarMoved() throws Exception {
        String out = play(HYPIXEL, "frame");
        shows(out, "text \"health_bar\" 349,232", "text \"hotbar\" 269,249", "text \"crosshair\"");
        hides(out, "food_bar", "armor_bar", "air_bar", "experience_level", "mount_health", "info_bar");
    }

    @Test
    void minimap() throws Exception {
        // The script has three ticks, a new block, a move and a turn, yet produces exactly two
        // uploads in all. The centre colours are the middle pixel that the texture stub prints at
        // each upload.
        String out = play(HYPIXEL, "tick", "block 1 0 0 field_10382", "tick", "move 1.5 1 0.5", "tick", "look 90 0", "frame");
        shows(out, "upload better-cvc:minimap centre #FF0", "upload better-cvc:minimap centre #FF0E33C1",
                "fill 56,56 60,60 #FFFF0000", "text \"N\" 113,54");
        assertEquals(2, out.split("upload").length - 1);
        shows(lastFrame(out), "texture better-cvc:dynamic/minimap 107,10 96x96");
    }

    @Test
    void hypixelLocation() throws Exception {
        // The location event is enough on its own, without any chat JSON, to mark CvC and in-game
        // true with mode normal.
        shows(play(HYPIXEL, "location CVC normal Alleyway"), "actionbar HMAPI | CVC: true | InGame: true | Mode: normal");
    }
}
