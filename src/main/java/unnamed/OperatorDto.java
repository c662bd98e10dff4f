/* An operator entry as sent to management clients. */
package unnamed;

import com.google.common.base.Converter;

public record OperatorDto(PlayerDto player, int permissionLevel, boolean bypassesPlayerLimit) {
    /**
     * The reverse direction rebuilds the PlayerEntry from only the id and name, so a round trip
     * keeps exactly the fields that PlayerDto carries.
     */
    public static final Converter<OperatorEntry, OperatorDto> CONVERTER = Converter.from(
        entry -> new OperatorDto(PlayerDto.from(entry.player()), entry.permissionLevel(), entry.bypassesPlayerLimit()),
        dto -> new OperatorEntry(new PlayerEntry(dto.player().id(), dto.player().name()), dto.permissionLevel(), dto.bypassesPlayerLimit()));
}
