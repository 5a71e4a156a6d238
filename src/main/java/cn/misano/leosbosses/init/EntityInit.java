/*
 * Declares the mod's entity types in one Forge DeferredRegister under the "leosbosses" namespace,
 * with one RegistryObject field per type. Each register call stores only a supplier, and the
 * builder lambda runs when Forge fires the entity-type registry event. Only after that event can a
 * RegistryObject's get() return the type. ItemInit's spawn eggs and the items that spawn bombs and
 * traps read these fields, and Forge fills them only once ENTITIES has been registered on the mod
 * event bus.
 */
package cn.misano.leosbosses.init;

import cn.misano.leosbosses.entites.AncientSorcererEntity;
import cn.misano.leosbosses.entites.BlazeKingEntity;
import cn.misano.leosbosses.entites.CameraShakeEntity;
import cn.misano.leosbosses.entites.ChargingArrowEntity;
import cn.misano.leosbosses.entites.EnderBombEntity;
import cn.misano.leosbosses.entites.EnderEyeEntity;
import cn.misano.leosbosses.entites.EnderLordEntity;
import cn.misano.leosbosses.entites.EnderTrapEntity;
import cn.misano.leosbosses.entites.FlameBombEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class EntityInit {
    /**
     * This namespace must match the one in each ResourceLocation below, because each builder id is
     * rebuilt from it by hand; ResourceLocation.toString() joins the parts as
     * "leosbosses:ancient_sorcerer".
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "leosbosses");

    /**
     * Boss types use MobCategory.MONSTER and share the 0.9F and 2 pair of values; the explicit
     * type argument fixes the builder to this entity class.
     */
    public static final RegistryObject<EntityType<AncientSorcererEntity>> ANCIENT_SORCERER = ENTITIES.register("ancient_sorcerer",
            () -> EntityType.Builder.<AncientSorcererEntity>m_20704_(AncientSorcererEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.9F, 2)
                    .m_20712_(new ResourceLocation("leosbosses", "ancient_sorcerer").toString()));

    /**
     * Bomb and arrow types go into MobCategory.MISC with the 0.7F pair; their generic type is
     * inferred from the constructor reference.
     */
    public static final RegistryObject<EntityType<ChargingArrowEntity>> CHARGING_ARROW = ENTITIES.register("charging_arrow",
            () -> EntityType.Builder.m_20704_(ChargingArrowEntity::new, MobCategory.MISC)
                    .m_20699_(0.7F, 0.7F)
                    .m_20712_(new ResourceLocation("leosbosses", "charging_arrow").toString()));

    public static final RegistryObject<EntityType<BlazeKingEntity>> BLAZE_KING = ENTITIES.register("blaze_king",
            () -> EntityType.Builder.<BlazeKingEntity>m_20704_(BlazeKingEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.9F, 2)
                    .m_20712_(new ResourceLocation("leosbosses", "blaze_king").toString()));

    /**
     * BlazeCoreItem builds FlameBombEntity instances from this type through FLAME_BOMB.get(),
     * which works only after registration has run.
     */
    public static final RegistryObject<EntityType<FlameBombEntity>> FLAME_BOMB = ENTITIES.register("flame_bomb",
            () -> EntityType.Builder.m_20704_(FlameBombEntity::new, MobCategory.MISC)
                    .m_20699_(0.7F, 0.7F)
                    .m_20712_(new ResourceLocation("leosbosses", "flame_bomb").toString()));

    /**
     * Same shape as the other bosses except for the second value, 3.9F.
     */
    public static final RegistryObject<EntityType<EnderLordEntity>> ENDER_LORD = ENTITIES.register("ender_lord",
            () -> EntityType.Builder.<EnderLordEntity>m_20704_(EnderLordEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.9F, 3.9F)
                    .m_20712_(new ResourceLocation("leosbosses", "ender_lord").toString()));

    /**
     * Registered as MONSTER even though its 0.9F by 0.9F pair matches neither the bosses nor the
     * bombs.
     */
    public static final RegistryObject<EntityType<EnderEyeEntity>> ENDER_EYE = ENTITIES.register("ender_eye",
            () -> EntityType.Builder.<EnderEyeEntity>m_20704_(EnderEyeEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.9F, 0.9F)
                    .m_20712_(new ResourceLocation("leosbosses", "ender_eye").toString()));

    /**
     * EnchantedEnderPearlItem spawns five of this type on each hit, so changing this entry changes
     * that item's behaviour.
     */
    public static final RegistryObject<EntityType<EnderTrapEntity>> ENDER_TRAP = ENTITIES.register("ender_trap",
            () -> EntityType.Builder.<EnderTrapEntity>m_20704_(EnderTrapEntity::new, MobCategory.MONSTER)
                    .m_20699_(0.8F, 0.8F)
                    .m_20712_(new ResourceLocation("leosbosses", "ender_trap").toString()));

    public static final RegistryObject<EntityType<EnderBombEntity>> ENDER_BOMB = ENTITIES.register("ender_bomb",
            () -> EntityType.Builder.m_20704_(EnderBombEntity::new, MobCategory.MISC)
                    .m_20699_(0.7F, 0.7F)
                    .m_20712_(new ResourceLocation("leosbosses", "ender_bomb").toString()));

    /**
     * The only type given 0 for both values.
     */
    public static final RegistryObject<EntityType<CameraShakeEntity>> CAMERA_SHAKE = ENTITIES.register("camera_shake",
            () -> EntityType.Builder.m_20704_(CameraShakeEntity::new, MobCategory.MISC)
                    .m_20699_(0, 0)
                    .m_20712_(new ResourceLocation("leosbosses", "camera_shake").toString()));
}
