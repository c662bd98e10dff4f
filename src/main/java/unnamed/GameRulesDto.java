/* Game rule values as sent to management clients. */
package unnamed;

import com.google.common.base.Converter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A record holding rule names mapped to their values as strings, with a Guava Converter to and
 * from GameRules.
 */
public record GameRulesDto(Map<String, String> rules) {
    /**
     * Forward copies the rule values into a LinkedHashMap, keeping their iteration order; reverse
     * starts from a new GameRules and sets each entry in turn.
     */
    public static final Converter<GameRules, GameRulesDto> CONVERTER = Converter.from(
        rules -> new GameRulesDto(new LinkedHashMap<>(rules.values())),
        dto -> {
            GameRules rules = new GameRules();
            dto.rules().forEach(rules::set);
            return rules;
        });
}
