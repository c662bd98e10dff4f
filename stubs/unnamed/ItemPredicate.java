/* Stand-in for the host game: a predicate on an item stack, here on its item id; an absent item matches any stack. */
package unnamed;

import com.mojang.serialization.Codec;

import java.util.Optional;

public record ItemPredicate(Optional<String> item) {
    public static final Codec<ItemPredicate> CODEC = Codec.STRING.optionalFieldOf("item").codec().xmap(ItemPredicate::new, ItemPredicate::item);

    public boolean matches(ItemStack stack) {
        return this.item.isEmpty() || this.item.get().equals(stack.getItem().name());
    }

    public static class Builder {
        private Optional<String> item = Optional.empty();

        public static ItemPredicate.Builder item() {
            return new ItemPredicate.Builder();
        }

        public ItemPredicate.Builder of(Item item) {
            this.item = Optional.of(item.name());
            return this;
        }

        public ItemPredicate build() {
            return new ItemPredicate(this.item);
        }
    }
}
