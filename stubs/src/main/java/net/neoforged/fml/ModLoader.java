// Stand-in for NeoForge's FML mod loader: finds, constructs and sets up the mod as the game does, keeping what each step made.
package net.neoforged.fml;

import java.io.File;
import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.Stream;

import net.minecraft.client.renderer.entity.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.*;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.*;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	public final Object mod;
	public final Map<ResourceLocation, Object> registered = new LinkedHashMap<>();
	public final Map<ResourceKey<CreativeModeTab>, List<Item>> tabs = new LinkedHashMap<>();
	public final Map<EntityType<?>, EntityRendererProvider<?>> renderers;
	public final Map<EntityType<?>, ResourceLocation> textures = new LinkedHashMap<>();

	public ModLoader(Dist side) throws Exception {
		URL toml = ModLoader.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
		Matcher modId = Pattern.compile("modId\\s*=\\s*\"(\\w+)\"").matcher(new String(toml.openStream().readAllBytes()));
		if (!modId.find()) throw new IllegalStateException("No modId in " + toml);
		Path root = Path.of(toml.toURI()).getParent().getParent();
		IEventBus bus = BusBuilder.builder().build();
		Class<?> modClass = null;
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
				String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
				Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
				if (type.isAnnotationPresent(Mod.class) && type.getAnnotation(Mod.class).value().equals(modId.group(1))) modClass = type;
				EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
				if (subscriber != null && List.of(subscriber.value()).contains(side)) bus.register(type);
			}
		}
		if (modClass == null) throw new IllegalStateException("No @Mod class for " + modId.group(1));
		// Only a constructor taking a single IEventBus is looked up here, unlike NeoForge, which
		// also accepts mod constructors taking a ModContainer or Dist.
		mod = modClass.getConstructor(IEventBus.class).newInstance(bus);
		// RegisterEvent is posted for these three registries only, unlike NeoForge, which posts it
		// for every registry.
		for (ResourceKey<?> registry : List.of(Registries.ENTITY_TYPE, Registries.ITEM, Registries.CREATIVE_MODE_TAB)) bus.post(new RegisterEvent(registry, registered));
		bus.post(new EntityAttributeCreationEvent());
		bus.post(new RegisterSpawnPlacementsEvent());
		for (ResourceKey<CreativeModeTab> tab : CreativeModeTabs.allTabs()) tabs.put(tab, bus.post(new BuildCreativeModeTabContentsEvent(tab)).entries);
		renderers = side == Dist.CLIENT ? bus.post(new EntityRenderersEvent.RegisterRenderers()).renderers : Map.of();
		for (Map.Entry<EntityType<?>, EntityRendererProvider<?>> entry : renderers.entrySet()) {
			ResourceLocation texture = texture(entry.getValue().create(new EntityRendererProvider.Context()));
			// A missing texture file throws here, unlike the game, which does no such check at
			// load.
			if (!Files.isRegularFile(root.resolve("assets/" + texture.getNamespace() + "/" + texture.getPath()))) throw new IllegalStateException("Missing texture " + texture);
			textures.put(entry.getKey(), texture);
		}
	}

	private static <S> ResourceLocation texture(EntityRenderer<?, S> renderer) { return renderer.getTextureLocation(renderer.createRenderState()); }
}
