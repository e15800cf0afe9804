/*
 * Draws a box at the top right of the screen holding a prefix, an amount and a coin icon. The text
 * comes from the first sidebar line whose cleaned text mentions money and contains a colon; when
 * no such line exists, it shows "Money: 0".
 */
package starlight.bettercvc.hud;

import java.util.Locale;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.class_10799;
import net.minecraft.class_124;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import starlight.bettercvc.BetterCVC;

public final class MoneyHud implements HudElement {

	private static final class_2960 COIN = class_2960.method_60655(BetterCVC.MOD_ID, "textures/gui/coin.png");

	@Override
	public void render(class_332 context, class_9779 tickCounter) {

		class_310 client = class_310.method_1551();
		if (client == null || client.field_1772 == null) return;

		MoneyParts parts = getMoneyParts();
		if (parts == null) {
			parts = new MoneyParts("Money:", "0");
		}

		String prefix = parts.prefix;
		String money = parts.money;

		int prefixW = client.field_1772.method_1727(prefix + " ");
		int moneyW = client.field_1772.method_1727(money);

		int padX = 8;
		int padY = 4;
		int iconSize = 10;
		int iconPad = 4;
		int boxH = 18;

		// The box width is both paddings plus the text widths, the icon and the gap before it; x
		// then puts the box's right edge margin pixels from the window's right edge.
		int boxW = padX + prefixW + moneyW + iconSize + iconPad + padX;
		int margin = 8;

		int x = client.method_22683().method_4486() - boxW - margin;
		int y = 28;

		int iconX = x + padX + prefixW + moneyW + iconPad;
		// With boxH 18 and iconSize 10, the icon sits 4 pixels below the box top minus 1, which is
		// y + 3.
		int iconY = y - 1 + (boxH - iconSize) / 2;

		// Background
		context.method_25294(x, y, x + boxW, y + boxH, 0xAA000000);

		// Prefix (white)
		context.method_25303(client.field_1772, prefix + " ", x + padX, y + padY, 0xFFFFFFFF);

		// Money (white)
		context.method_25303(client.field_1772, money, x + padX + prefixW, y + padY, 0xFFFFFFFF);

		context.method_25290(
				class_10799.field_56883,
				COIN,
				iconX, iconY,
				0, 0,
				iconSize, iconSize,
				iconSize, iconSize
		);
	}

	private static MoneyParts getMoneyParts() {

		for (String raw : SidebarCapture.getLines()) {

			if (raw == null) continue;

			String clean = class_124.method_539(raw);
			String lower = clean.toLowerCase(Locale.ENGLISH);

			// Find the money line
			if (!lower.contains("money")) continue;
			if (!clean.contains(":")) continue;

			// A limit of 2 splits only at the first colon, so amounts that contain colons stay
			// whole; for "Money: $1,250" the prefix is "Money:" and the amount is "1,250".
			String[] split = clean.split(":", 2);
			if (split.length < 2) return null;

			String prefix = split[0].trim() + ":";

			String money = split[1].trim().replace("$", "");

			return new MoneyParts(prefix, money);
		}

		return null;
	}

	private record MoneyParts(String prefix, String money) {
	}
}
