/*
 * These tests cover the edge cases behind the features in JobsTest, using the same host. Most of
 * them split the output with frames, so that f[0], f[1] and so on each hold one frame in script
 * order, and check each frame against what that step of the script should draw.
 */
package starlight.bettercvc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static starlight.bettercvc.Host.HYPIXEL;
import static starlight.bettercvc.Host.hides;
import static starlight.bettercvc.Host.inGame;
import static starlight.bettercvc.Host.lastFrame;
import static starlight.bettercvc.Host.play;
import static starlight.bettercvc.Host.shows;

import org.junit.jupiter.api.Test;

/** The rules, branches and error paths the jobs rest on. */
class RulesTest {
    /**
     * Output before the first "fov " is dropped, and the lookahead keeps "fov " at the start of
     * each piece. A script that draws no frame throws here, because indexOf gives -1 and
     * substring(-1) fails.
     */
    private static String[] frames(String out) {
        return out.substring(out.indexOf("fov ")).split("(?=fov )");
    }

    @Test
    void locrawIsSentOnlyOnHypixelByAddressOrBrand() throws Exception {
        // The plain address sends nothing in 40 ticks; reconnecting with the brand Hypixel
        // BungeeCord sends one locraw within 20 ticks. A split length minus one counts the
        // occurrences.
        assertEquals(1, play("connect play.example.net Steve", "tick 40", "connect play.example.net Steve Hypixel BungeeCord", "tick 20")
                .split("command locraw").length - 1);
        // The address check ignores case and accepts the .io host; with no reply, locraw goes out
        // twice within 40 ticks.
        assertEquals(2, play("connect MC.HYPIXEL.IO Steve", "tick 40").split("command locraw").length - 1);
    }

    @Test
    void onlyWholeLocrawJsonIsHidden() throws Exception {
        // A truncated object, an object with a bare extra value, and an array all reach chat
        // unchanged. Only the space-padded object with server and gametype is printed as hidden.
        String out = play(HYPIXEL, "chat {\"server\":\"mini1\"", "chat {\"server\": \"a\" \"b\"}", "chat [\"server\"]",
                "chat   {\"server\":\"lobby1\",\"gametype\":\"MCGO\"}  ", "hold field_8776 5", "frame");
        shows(out, "chat {\"server\":\"mini1\"\n", "chat {\"server\": \"a\" \"b\"}\n", "chat [\"server\"]\n", "chat hidden ");
        // a CvC lobby without a mode: ammo, but no map, and the sidebar is not hidden
        shows(out, "text \"4 / 40\"");
        hides(out, "§7Map");
    }

    @Test
    void killCombosNeedTheNameFirstAndRunOut() throws Exception {
        // f[0]: Bob killing Steve draws no popup, because the player's name must come first. f[1]:
        // the later kill of Al draws one. f[2]: 28 ticks on, the popup has run out.
        String out = inGame("chat Bob killed Steve", "frame", "chat  steve killed Bob", "tick 51", "chat Steve killed Al", "frame", "tick 28", "frame");
        String[] f = frames(out);
        hides(f[0], "kill.png");
        shows(f[1], "textures/gui/kill.png");
        hides(f[2], "kill.png");
    }

    @Test
    void armourIsClearedOnlyByGameTitlesInAGame() throws Exception {
        // Before locraw, the YOU DIED! title leaves the item in f[0]. Once a game starts the item
        // is gone by f[1], and GAME OVER! YOU WON! clears both a new purchase and the kill popup
        // in f[2].
        String out = play(HYPIXEL, "chat You purchased a Helmet", "title YOU DIED!", "frame",
                Host.LOCRAW, "title Teams swapped!", "frame", "chat You purchased a Helmet", "chat Steve killed Bob",
                "title GAME OVER! YOU WON!", "frame");
        String[] f = frames(out);
        shows(f[0], "item field_8743");
        hides(f[1], "item field_8743");
        hides(f[2], "item field_8743", "kill.png");
    }

    @Test
    void hitmarkerNeedsAGunAndAPlayerOnTheRay() throws Exception {
        // No hitmarker appears anywhere: the use with field_8743 held fails, and the use facing
        // away with look 180 0 fails. The frame drawn three ticks after the third use, which faces
        // Bob again, must not show one either.
        String out = inGame("spawn Bob 0.5 1 10.5", "hold field_8743", "use", "frame", "hold field_8647 14", "look 180 0", "use", "frame",
                "look 0 0", "use", "tick 3", "frame");
        hides(out, "hitmarker.png");
    }

    @Test
    void ammoIsRedAtZeroAndOnlyForGunsInCvc() throws Exception {
        // f[0], before locraw, shows no ammo. f[1] shows count 1 as "0 / 40" in #FFFF5555 instead
        // of the #FFFFFFFF used in JobsTest.ammo. f[2], with field_8743 held, shows none.
        String[] f = frames(play(HYPIXEL, "hold field_8776 1", "frame", Host.LOCRAW, "frame", "hold field_8743", "frame"));
        hides(f[0], " / ");
        shows(f[1], "text \"0 / 40\" 12,249 #FFFF5555");
        hides(f[2], " / ");
    }

    @Test
    void aimNeedsTheRightItemForKeyAndSneak() throws Exception {
        // These are the swapped pairs of JobsTest.aimDownSights, so no fov in the 30s, 40s or 60s
        // may appear, which means neither the key nor sneaking aims with the other item.
        String out = play(HYPIXEL, "hold field_8102", "press V", "tick", "frame", "release V", "hold field_8776", "sneak on", "tick", "frame");
        hides(out, "fov 4", "fov 3", "fov 6");
    }

    @Test
    void objectiveTimerBlinksRedOnOddSecondsUnderThirty() throws Exception {
        // With no timer the text is "--:--" at 258; four-character times start 3 units right, at
        // 261. 0:25 is odd and under 30, so it is drawn in #FFFF5555. 0:24 is even and 0:31 is
        // over 30, so both stay white.
        String[] f = frames(inGame("frame", "sidebar CVC|Objective: 0:25", "frame", "sidebar CVC|Objective: 0:24", "frame",
                "sidebar CVC|Objective: 0:31", "frame"));
        shows(f[0], "text \"--:--\" 258,8 #FFFFFFFF");
        shows(f[1], "text \"0:25\" 261,8 #FFFF5555");
        shows(f[2], "text \"0:24\" 261,8 #FFFFFFFF");
        shows(f[3], "text \"0:31\" 261,8 #FFFFFFFF");
    }

    @Test
    void crimObjectiveFollowsBombItemAndPlant() throws Exception {
        // As a field_1079 (crim) player the hint moves through four stages: attack, then plant
        // once field_8155 is given, then defend after Bomb Planted!. The Go! title returns it to
        // the plant stage while field_8155 is still given.
        String[] f = frames(inGame("tab Steve field_1079", "frame", "give field_8155", "frame", "title Bomb Planted!", "frame",
                "title Go!", "frame"));
        shows(f[0], "\"Attack the Objective!\"");
        shows(f[1], "\"Plant the Bomb!\"");
        shows(f[2], "\"Defend the Bomb!\"");
        shows(f[3], "\"Plant the Bomb!\"");
    }

    @Test
    void logoFollowsTeamColourAndNeedsAGame() throws Exception {
        // With no team colour in the tab list the logo is cvc_logo.png, and with field_1079 it is
        // crims_logo.png; outside a game nothing is drawn. In the last call, the frame after the
        // Go! title and a new title 7 draws the logo at x -1.
        shows(inGame("title 7", "frame"), "textures/gui/cvc_logo.png");
        shows(inGame("tab Steve field_1079", "title 7", "frame"), "textures/gui/crims_logo.png");
        hides(play(HYPIXEL, "title 7", "frame"), "logo");
        shows(lastFrame(inGame("title 7", "frame", "wait 400", "frame", "title Go!", "title 7", "frame")), "cvc_logo.png -1");
    }

    @Test
    void teamColoursDecideSidesAndDeaths() throws Exception {
        // The CVC title carries no counts, so the team line reads 0 Wins. Al turning field_1080
        // marks him dead in f[1]. Steve turning field_1063 keeps the heads in f[2] but drops the
        // cop hint. A player who is field_1063 from the start gets neither heads nor a Wins line.
        String[] f = frames(inGame("sidebar CVC|Objective: 1:25", "tab Steve field_1062", "tab Al field_1062", "frame",
                "tab Al field_1080", "frame", "tab Steve field_1063", "tab Steve field_1063", "frame"));
        shows(f[0], "text \"COPS: 0 Wins\"");
        hides(f[0], "dead.png");
        shows(f[1], "dead.png");
        shows(f[2], "item field_8575");
        hides(f[2], "Defend Bomb Sites!");
        String unassigned = inGame("tab Steve field_1063", "tab Bob field_1079", "frame");
        hides(unassigned, "item field_8575", "Wins");
    }

    @Test
    void modeNames() throws Exception {
        // gungame becomes Gun Game and a missing map becomes Unknown. DEATHMATCH in upper case
        // still becomes Team Deathmatch, and an unlisted mode such as hardcore is shown as sent.
        String out = play(HYPIXEL, "chat {\"server\":\"m\",\"gametype\":\"MCGO\",\"mode\":\"gungame\"}", "frame",
                "chat {\"server\":\"m\",\"gametype\":\"MCGO\",\"mode\":\"DEATHMATCH\",\"map\":\"Melon\"}", "frame",
                "chat {\"server\":\"m\",\"gametype\":\"MCGO\",\"mode\":\"hardcore\"}", "frame");
        String[] f = frames(out);
        shows(f[0], "\"§fGun Game\"", "\"§fUnknown\"");
        shows(f[1], "\"§fTeam Deathmatch\"", "\"§fMelon\"");
        shows(f[2], "\"§fhardcore\"");
    }

    @Test
    void hypixelLocationOutsideACvcGame() throws Exception {
        // LOBBY gives CVC false; CVC with no mode or map gives CVC true, but InGame stays false
        // and the mode null.
        String out = play(HYPIXEL, "location LOBBY", "location CVC");
        shows(out, "actionbar HMAPI | CVC: false | InGame: false | Mode: null", "actionbar HMAPI | CVC: true | InGame: false | Mode: null");
    }

    @Test
    void minimapRedrawsOnANewBlockOnlyAndShowsLava() throws Exception {
        // The move to 0.9 stays in the starting block and does not redraw; the move to -0.5 enters
        // the block beside field_10164 and gives the second and last upload, whose centre is
        // #FFD65A1F.
        String out = play(HYPIXEL, "tick", "move 0.9 1 0.9", "tick", "block -1 0 0 field_10164", "move -0.5 1 0.5", "tick");
        assertEquals(2, out.split("upload").length - 1);
        shows(out, "upload better-cvc:minimap centre #FFD65A1F");
    }

    @Test
    void minimapShadesHigherGroundBrighter() throws Exception {
        String out = play(HYPIXEL, "block 0 0 0 field_10340", "tick", "block 0 30 0 field_10340",
                "move 1.5 1 0.5", "tick", "move 0.5 1 0.5", "tick");
        // up[1] is the first upload, made with only the stone at height 0. The move to 1.5 gives
        // up[2], and the move back gives up[3] with the stone at 30 on top of the column. The sum
        // holds as a plain addition only while no channel passes FF.
        String[] up = out.split("centre #");
        // the same stone 30 blocks higher: each channel 6 brighter
        assertEquals(Long.parseLong(up[1].substring(0, 8), 16) + 0x060606, Long.parseLong(up[3].substring(0, 8), 16));
    }
}
