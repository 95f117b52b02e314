package net.mcreator.worker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.Path;

/**
 * Mines the listed blocks in a tunnel 3 deep, 3 wide and 2 high in front of the direction the mob
 * faces. When nothing there is minable, it walks up to 3 blocks forward and scans again. It holds
 * only the MOVE flag.
 */
public class ProcurarBlocoDirecionalGoal extends Goal {
    // Lista de blocos que o Miner pode minerar.
    private final List<Block> TARGET_BLOCKS = Arrays.asList(
            Blocks.STONE,
            Blocks.COAL_ORE,
            Blocks.COPPER_ORE,
            Blocks.IRON_ORE
    );

    // Lista de blocos a serem excluídos da mineração do túnel (Fluidos para evitar travamento).
    private final List<Block> EXCLUDED_BLOCKS = Arrays.asList(
            Blocks.WATER,
            Blocks.LAVA
    );

    private final Mob mob;
    private BlockPos currentTargetPos;
    private final double speedModifier;
    private final int searchRange;

    private final List<BlockPos> tunnelBlockPositions = new ArrayList<>();
    private boolean isAdvancing = false;

    private int miningTimer;
    private float blockHardness;

    private int checkDelay;

    // Contador de travamento
    private int stuckCounter = 0;
    /**
     * Counts consecutive ticks in which navigation has finished but the target is still more than
     * distSqr 5 away.
     */
    private static final int STUCK_THRESHOLD = 10; // verificações seguidas sem se mover

    /**
     * Break time is hardness * 20 / tool speed, with a minimum of 1 tick. For example, hardness
     * 1.5 with speed 6 gives 30 / 6 = 5 ticks.
     */
    private static final int BASE_BREAK_TICKS = 20;

    public ProcurarBlocoDirecionalGoal(Block block, Mob mob, double speedModifier, int range) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.searchRange = range;
        this.setFlags(EnumSet.of(Flag.MOVE));
        this.currentTargetPos = BlockPos.ZERO;
        this.checkDelay = 0;
        this.miningTimer = 0;
    }

    private boolean isHoldingValidPickaxe() {
        ItemStack itemstack = mob.getItemInHand(InteractionHand.MAIN_HAND);
        // Requires at least 2 durability left. With a max of 250, damage 248 is the last accepted
        // value, so the single point lost per block never breaks the tool here.
        return itemstack.is(ItemTags.PICKAXES) && itemstack.getDamageValue() < itemstack.getMaxDamage() - 1;
    }

    private void checkToolDurability(ItemStack tool) {
        // The guard also keeps a zero max damage out of the division below.
        if (!tool.isDamageableItem()) return;
        int maxDamage = tool.getMaxDamage();
        int damageTaken = tool.getDamageValue();

        // The float cast avoids integer division. Warns at 10% or less remaining: with a max of
        // 250, damage 225 gives 25/250 = 0.10. Because it runs on every mining tick, the sound
        // repeats every tick while the tool is low.
        if ((float)(maxDamage - damageTaken) / maxDamage <= 0.10f) {
            Level level = this.mob.level();
            for(int i = 0; i < 3; ++i) {
                double particleX = this.mob.getRandom().nextGaussian() * 0.1D;
                double particleY = this.mob.getRandom().nextGaussian() * 0.1D + 0.5D;
                double particleZ = this.mob.getRandom().nextGaussian() * 0.1D;
                // Sent from the server to the clients; with a count of 0 the offsets are the speed.
                if (level instanceof ServerLevel serverLevel) serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME,
                        this.mob.getX(), this.mob.getY() + 1.0D, this.mob.getZ(),
                        0, particleX, particleY, particleZ, 1.0D);
            }
            level.playSound(null, this.mob.getX(), this.mob.getY(), this.mob.getZ(),
                    SoundEvents.ANVIL_LAND, SoundSource.NEUTRAL, 0.5F, 1.5F);
        }
    }

    @Override
    public boolean canUse() {
        // Yields to combat, then throttles: after a real check, the next 20 calls only count down,
        // so scanning happens once every 21 calls.
        if (this.mob.getTarget() != null) return false;
        if (!isHoldingValidPickaxe()) return false;
        if (checkDelay > 0) {
            checkDelay--;
            return false;
        }
        checkDelay = 20;

        // Leftover queued blocks are consumed before any new scan.
        if (!tunnelBlockPositions.isEmpty()) {
            isAdvancing = false;
            currentTargetPos = tunnelBlockPositions.remove(0);
            return true;
        }
        generateTunnelOrAdvance();
        return true;
    }

    @Override
    public void start() {
        this.miningTimer = 0;
        this.stuckCounter = 0; // Zera o contador de travamento ao iniciar.
        this.mob.getNavigation().moveTo(
                currentTargetPos.getX(), currentTargetPos.getY(), currentTargetPos.getZ(),
                this.speedModifier
        );
    }

    @Override
    public boolean canContinueToUse() {
        if (!isHoldingValidPickaxe()) return false;
        // Mantém o goal ativo se estiver indo para o alvo ou minerando, ou se houver mais túnel a cavar
        return !mob.getNavigation().isDone() || !this.tunnelBlockPositions.isEmpty() || this.miningTimer > 0 || this.isAdvancing;
    }

    @Override
    public void stop() {
        // The crack overlay is keyed by the mob id and the current position. It must be cleared
        // before the position is reset, or it would stay on the old block.
        mob.level().destroyBlockProgress(mob.getId(), currentTargetPos, -1);
        this.currentTargetPos = BlockPos.ZERO;
        this.tunnelBlockPositions.clear();
        this.mob.getNavigation().stop();
        this.miningTimer = 0;
        this.isAdvancing = false;
        this.stuckCounter = 0;
    }

    @Override
    public void tick() {

        // --- Lógica de Detecção e Quebra de Travamento (Stuck) ---
        if (this.mob.getNavigation().isDone() && this.currentTargetPos.distSqr(this.mob.blockPosition()) > 5.0) {
            // Não está se movendo (isDone), mas o alvo está longe
            this.stuckCounter++;
            if (this.stuckCounter > STUCK_THRESHOLD) {
                // Se travado, força o pedreiro a sair do ciclo de busca
                forceUnstuckMovement();
                return; // Sai do tick para que o método inicie o novo alvo e novo caminho
            }
        } else {
            // Se não está travado ou se está perto do alvo, zera o contador.
            this.stuckCounter = 0;
        }

        // --- Lógica de Movimento e Mineração ---

        if (this.currentTargetPos.distSqr(this.mob.blockPosition()) > 6.0) {
            // Repaths on every tick while out of reach.
            this.mob.getNavigation().moveTo(
                    currentTargetPos.getX(), currentTargetPos.getY(), currentTargetPos.getZ(),
                    this.speedModifier
            );
        }

        // Digging starts at distSqr 6 or less, where repathing ends, so a block 2 ahead and 1 up
        // (4+1 = 5) is mined without stepping next to it.
        if (this.currentTargetPos.distSqr(this.mob.blockPosition()) <= 6.0) {
            this.mob.getNavigation().stop();
            this.stuckCounter = 0; // Zera o contador se chegar perto do alvo.

            // Reaching an advance point plans the next tunnel from the new position instead of
            // digging there.
            if (isAdvancing) {
                isAdvancing = false;
                generateTunnelOrAdvance();
                start();
                return;
            }

            Level level = this.mob.level();
            BlockState blockState = level.getBlockState(this.currentTargetPos);

            // The block is re-read each tick. If it was removed or changed mid-dig, progress
            // resets and the next target is taken.
            if (this.mob.getTarget() == null && TARGET_BLOCKS.contains(blockState.getBlock())) {
                ItemStack mainHandItem = this.mob.getItemInHand(InteractionHand.MAIN_HAND);
                checkToolDurability(mainHandItem);

                float hardness = blockState.getDestroySpeed(level, this.currentTargetPos);
                // A hardness of -1 marks an unbreakable block. It is treated as 1 so the tick
                // formula stays positive.
                this.blockHardness = (hardness == -1.0f) ? 1.0f : hardness;

                float breakSpeed = mainHandItem.getDestroySpeed(blockState);
                // The clamp keeps speeds below 1, including 0, from inflating or dividing the tick
                // count.
                if (breakSpeed < 1.0f) breakSpeed = 1.0f;

                int requiredTicks = (int) Math.max(1, (this.blockHardness * BASE_BREAK_TICKS) / breakSpeed);

                this.miningTimer++;

                if (this.miningTimer >= requiredTicks) {
                    // Passing true drops the block's items, with the mob as the breaker.
                    level.destroyBlock(this.currentTargetPos, true, this.mob);

                    if (mainHandItem.isDamageableItem()) {
                        mainHandItem.hurtAndBreak(1, this.mob, EquipmentSlot.MAINHAND);
                    }

                    this.miningTimer = 0;
                    level.destroyBlockProgress(mob.getId(), this.currentTargetPos, -1);
                    moveToNextGoal();
                } else {
                    // Overlay stages run 0 to 8. For example, 3 of 5 ticks gives 0.6 * 9 = 5.4,
                    // shown as stage 5.
                    int progress = (int) (((float) this.miningTimer / requiredTicks) * 9);
                    level.destroyBlockProgress(mob.getId(), this.currentTargetPos, progress);
                }
            } else {
                this.miningTimer = 0;
                level.destroyBlockProgress(mob.getId(), this.currentTargetPos, -1);
                moveToNextGoal();
            }
        } else {
            // Out of reach, progress is discarded, so digging restarts from zero.
            this.miningTimer = 0;
            this.mob.level().destroyBlockProgress(mob.getId(), this.currentTargetPos, -1);
        }
    }

    /**
     * Força o pedreiro a se mover um pouco para o lado ou para trás para se soltar.
     */
    private void forceUnstuckMovement() {
        // 1. Zera a lógica atual
        stop();

        // 2. Escolher uma pequena direção de desvio (Esquerda, Direita, ou Trás)
        Direction facing = Direction.fromYRot(this.mob.getYRot());
        BlockPos currentPos = this.mob.blockPosition();

        RandomSource random = this.mob.getRandom();
        int choice = random.nextInt(3); // 0: Esquerda, 1: Direita, 2: Trás

        Direction targetDirection;
        if (choice == 0) {
            targetDirection = facing.getCounterClockWise();
        } else if (choice == 1) {
            targetDirection = facing.getClockWise();
        } else {
            targetDirection = facing.getOpposite();
        }

        // 3. Cria um alvo de avanço curto na nova direção e marca como "isAdvancing"
        this.currentTargetPos = currentPos.relative(targetDirection, 2);
        this.isAdvancing = true;

        // 4. Inicia o caminho até o novo alvo
        start();
    }

    /**
     * Encontra o ponto mais distante (até maxDistance) que é seguro para o movimento de avanço.
     */
    private Optional<BlockPos> findSafeAdvanceTarget(BlockPos currentPos, Direction facing, int maxDistance) {
        Level level = this.mob.level();
        PathNavigation navigation = this.mob.getNavigation();

        // Tenta avançar distâncias decrescentes, de maxDistance até 1
        for (int distance = maxDistance; distance >= 1; distance--) {
            BlockPos target = currentPos.relative(facing, distance);

            // 1. Checagem de Líquido no Caminho: Verifica se há líquido de 1 a `distance` blocos à frente.
            boolean isFluidInPath = false;
            for (int d = 1; d <= distance; d++) {
                BlockPos pathPos = currentPos.relative(facing, d);
                if (level.getBlockState(pathPos).getBlock() instanceof LiquidBlock) {
                    isFluidInPath = true;
                    break;
                }
            }

            if (isFluidInPath) continue; // Se houver fluido no caminho, a distância é insegura.

            // 2. Checagem de Caminhabilidade: O alvo de avanço é caminhável.
            Path path = navigation.createPath(target, 0);
            if (path != null && path.getNodeCount() > 0 && path.canReach()) {
                return Optional.of(target);
            }
        }
        return Optional.empty(); // Nenhuma distância segura encontrada
    }

    /**
     * Precedence: keep a current target that is still minable, then the next queued block, then a
     * fresh scan, then an advance. If all fail, the target becomes the mob's own block and false
     * is returned.
     */
    private boolean generateTunnelOrAdvance() {
        Level level = this.mob.level();

        if (this.tunnelBlockPositions.isEmpty() && this.currentTargetPos != BlockPos.ZERO && TARGET_BLOCKS.contains(level.getBlockState(this.currentTargetPos).getBlock())) {
            this.isAdvancing = false;
            return true;
        }

        if (!this.tunnelBlockPositions.isEmpty()) {
            this.isAdvancing = false;
            this.currentTargetPos = this.tunnelBlockPositions.remove(0);
            return true;
        }

        Direction facing = Direction.fromYRot(this.mob.getYRot());
        BlockPos currentPos = this.mob.blockPosition();

        // --- Lógica de Avanço ---
        Optional<BlockPos> safeAdvanceTarget = findSafeAdvanceTarget(currentPos, facing, 3);
        // --- Fim Lógica de Avanço ---

        List<BlockPos> newTunnel = generateTunnelBlocks(currentPos, facing);
        // The new scan is appended to the queue and consumed front to back.
        this.tunnelBlockPositions.addAll(newTunnel);

        // A. Se a varredura encontrou um bloco para minerar, vai priorizar a mineração.
        if (!this.tunnelBlockPositions.isEmpty()) {
            this.isAdvancing = false;
            this.currentTargetPos = this.tunnelBlockPositions.remove(0);
            return true;
        }

        // B. Se não encontrou mais blocos no túnel (está preso) E encontrou um caminho seguro para avançar, faz o movimento de avanço.
        if (safeAdvanceTarget.isPresent()) {
            this.isAdvancing = true;
            this.currentTargetPos = safeAdvanceTarget.get();
            return true;
        }

        // C. Se a varredura não encontrou blocos E não encontrou um caminho seguro, não faz nada.
        this.isAdvancing = false;
        this.currentTargetPos = currentPos;
        return false;
    }

    /**
     * Gera a lista de posições para um túnel de 3x2x3.
     */
    private List<BlockPos> generateTunnelBlocks(BlockPos center, LevelReader level, Direction facing) {
        List<BlockPos> list = new ArrayList<>();
        Direction side1 = facing.getClockWise();
        Direction side2 = facing.getCounterClockWise();
        final int TUNNEL_DEPTH = 3;
        final int[] widthOrder = {0, -1, 1};

        for (int z = 1; z <= TUNNEL_DEPTH; z++) {
            BlockPos currentDepthCenter = center.relative(facing, z);

            for (int x : widthOrder) {
                BlockPos currentCellBase;
                if (x == 0) {
                    currentCellBase = currentDepthCenter;
                } else if (x == 1) {
                    currentCellBase = currentDepthCenter.relative(side1, 1);
                } else {
                    currentCellBase = currentDepthCenter.relative(side2, 1);
                }

                for (int y = 0; y < 2; y++) {
                    BlockPos target = currentCellBase.above(y);
                    Block blockAtTarget = level.getBlockState(target).getBlock();

                    if (TARGET_BLOCKS.contains(blockAtTarget) && !EXCLUDED_BLOCKS.contains(blockAtTarget)) {
                        list.add(target);
                    }
                }
            }
        }
        return list;
    }

    private List<BlockPos> generateTunnelBlocks(BlockPos center, Direction facing) {
        return generateTunnelBlocks(center, this.mob.level(), facing);
    }


    /**
     * Takes the next queued block, or otherwise replans from the current position. start() then
     * repaths to the new target.
     */
    private void moveToNextGoal() {
        if (!this.tunnelBlockPositions.isEmpty()) {
            this.isAdvancing = false;
            this.currentTargetPos = this.tunnelBlockPositions.remove(0);
            start();
            return;
        }

        this.isAdvancing = true;
        generateTunnelOrAdvance();
        start();
    }

    @Override
    protected int nextStartDelay() {
        return 0;
    }
}
