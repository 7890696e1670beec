/*
 * Runs the second step of the wizard. A SwingWorker rebuilds produtosPassoAtual off the event
 * thread and passes it to Arquivo. Its done() then either builds the screen on the event thread or
 * returns to step 1 when the list is null. Handlers in actionPerformed keep diameters, labels and
 * defaults consistent across sections, and calcularAbracadeiras recounts the clamps after each
 * change. Avançar appends the chosen rows of produtosPassoAtual to produtosSelecionados in a fixed
 * order, with null for each declined option. restaurarConfiguracoes walks that same order from
 * quantItensPasso1 to refill the controls, so both depend on the fixed positions the list builder
 * creates.
 */
package principal;

import classes.Produto;

import ferramentas.Arquivo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.WindowConstants;

import net.miginfocom.swing.MigLayout;
import java.util.ArrayList;
import javax.swing.JOptionPane;
import java.awt.Component;
import java.awt.Font;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.SpinnerListModel;
import javax.swing.SwingConstants;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JTable;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

/**
 * Screen for step 2 of the final unit. Products are loaded on a background thread behind a loading
 * dialog, and the screen is built only after loading finishes.
 *
 * Builds the products offered in step 2, the final-unit stage. produtosSelecionados,
 * produtosPassoAtual, quantConjuntos, soAutomacao, isTauraSelected and dialogCarregando are not
 * declared here and come from ControlePrincipal.
 *
 * Step 2 of the product wizard. It offers balão, piping, filtro, entradas, lavador, contenção and
 * support kit options, with defaults derived from the number of conjuntos.
 *
 * Step 2 screen for the final unit, covering the balloon, milk, water and PVC tubing, inlets,
 * washer, containment and support kits. Restored choices are read from produtosSelecionados and
 * matched by code against fixed indices of produtosPassoAtual.
 */
@SuppressWarnings("serial")
public class Passo2UnidadeFinal extends ControlePrincipal  implements ActionListener
{
    
    // Título na interface
    JLabel lbtitulo;
    /**
     * montarTelaPasso2 creates new section headings on every build. References left over from an
     * earlier build are replaced, not reused.
     */
    JLabel lbTituloBalao;
    JLabel lbTituloEspacamento;
    JLabel lbTituloTubulacaoInoxLeite;
    JLabel lbTituloTubulacaoInoxAgua;
    JLabel lbTituloTubulacaoPVC;
    JLabel lbTituloLavador;
    JLabel lbTituloFiltroLinha;
    JLabel lbTituloEntradasLeiteInox180;
    JLabel lbTituloEntradaAguaInoxReta;
    JLabel lbTituloDemaisComponentes;
    JLabel lbTituloContencao;
    JLabel lbTituloKitSuporte;
    /**
     * Created only when isTauraSelected is true. Otherwise it stays null, and so do lbAerador,
     * lbFiltro, lbComandoSimples, lbMotorAberto, their image labels and pnComponentesPadrao. Any
     * new code that touches them must check that flag first.
     */
    JLabel lbTituloComponentesPadrao;    
    
    /**
     * Each section has Sim/Não radios, diameter radios, a quantity spinner, an image label and a
     * panel that swaps content.
     */
    //Balão
    // Texto informativo na interface (RadioButon)
    JRadioButton rbBalaoInox45lt;
    /**
     * Avançar maps this radio to row 3 of produtosPassoAtual, rbBalaoAcrilico60lt to row 6, and
     * the two 45-litre radios to rows 2 and 5. Row 4 is built in the list, but no radio selects
     * it.
     */
    JRadioButton rbBalaoInox60lt;
    JRadioButton rbBalaoAcrilico45lt;
    JRadioButton rbBalaoAcrilico60lt;
    /**
     * A ButtonGroup starts with nothing selected. montarTelaPasso2 selects one balão, except for
     * the two unit codes that lock this section. In that case all four radios stay unselected and
     * Avançar records a null balão slot.
     */
    ButtonGroup groupRBBalao;
    
    // Imagem na interface
    JLabel lbImagemBalao;
    
    // Juntar componentes na interface
    JPanel pnBalao;
    
    /**
     * The Nao* radios choose a diameter when there is no tubing; Avançar still uses that choice
     * for the balão variant and the accessories.
     */
    //Tubulação
    // Texto informativo na interface (RadioButon)
    JRadioButton rbTubulacaoInoxLeiteSim;
    /**
     * Pressing Não replaces the section's picture with the Não-side diameter radios. Sim puts the
     * picture back. The panel's last rows therefore change at runtime.
     */
    JRadioButton rbTubulacaoInoxLeiteNao;
    ButtonGroup groupRBTubulacaoInoxLeite;
    
    /**
     * The Sim-side diameter radios (111–112) and the Não-side ones (113–114) sit in separate
     * button groups. Each side keeps its own diameter while the other side is hidden or disabled,
     * and Avançar reads whichever side matches the Sim/Não choice.
     */
    JRadioButton rbTubulacaoInoxLeite50mm;
    JRadioButton rbTubulacaoInoxLeite75mm;
    JRadioButton rbNaoTubulacaoInoxLeite50mm;
    JRadioButton rbNaoTubulacaoInoxLeite75mm;
    /**
     * Three groups per tubing section: Sim/Não, the Sim-side diameter and the Não-side diameter. A
     * radio belongs to exactly one of them, so selecting a diameter never clears the Sim/Não
     * choice.
     */
    ButtonGroup groupRBTubulacaoInoxLeitemm;
    ButtonGroup groupRBNaoTubulacaoInoxLeite;
    
    // Textos informativos sobre spinner
    JLabel lbQuantTubulacaoInoxLeite50mm;
    JLabel lbQuantTubulacaoInoxLeite75mm;
    
    // Spinners para escolher quantidade de produto
    JSpinner spQuantTubulacaoInoxLeite50mm;
    /**
     * The metre spinners use string lists "6" to "96" in steps of 6. SpinnerListModel.setValue
     * throws IllegalArgumentException for any string not in the list, so computed metres must stay
     * multiples of 6 in that range.
     */
    JSpinner spQuantTubulacaoInoxLeite75mm;
    
    // Texto informativo na interface (JLabel)
    JLabel lbNaoTubulacaoInoxLeite;
        
    // Imagem na interface
    JLabel lbImagemTubulacaoInoxLeite;
    
    // Juntar componentes na interface
    JPanel pnTubulacaoInoxLeite;
    
    // Texto informativo na interface (RadioButon)
    JRadioButton rbTubulacaoInoxAguaSim;
    JRadioButton rbTubulacaoInoxAguaNao;
    ButtonGroup groupRBTubulacaoInoxAgua;
    
    JRadioButton rbTubulacaoInoxAgua38mm;
    JRadioButton rbTubulacaoInoxAgua50mm;
    /**
     * montarTelaPasso2 gives these two Não-side água radios no action listener. Avançar and
     * restaurarConfiguracoes read their selection, and Avançar also uses it to choose which
     * diameter set of a vela washer to keep.
     */
    JRadioButton rbNaoTubulacaoInoxAgua38mm;
    JRadioButton rbNaoTubulacaoInoxAgua50mm;
    // Textos informativos sobre spinner
    JLabel lbQuantTubulacaoInoxAgua38mm;
    JLabel lbQuantTubulacaoInoxAgua50mm;
    
    // Spinners para escolher quantidade de produto
    JSpinner spQuantTubulacaoInoxAgua38mm;
    JSpinner spQuantTubulacaoInoxAgua50mm;
    
    /**
     * The 50 mm água option is enabled only when the leite side allows it, that is, with a 75 mm
     * leite line or with no leite tubing. With 50 mm leite tubing the água line is held at 38 mm.
     */
    ButtonGroup groupRBTubulacaoInoxAguamm;
    ButtonGroup groupRBNaoTubulacaoInoxAgua;
    
        // Texto informativo na interface (JLabel)
    JLabel lbNaoTubulacaoInoxAgua;
        
    // Imagem na interface
    JLabel lbImagemTubulacaoInoxAgua;
    
    // Juntar componentes na interface
    JPanel pnTubulacaoInoxAgua;
    
    // Texto informativo na interface (RadioButon)
    JRadioButton rbTubulacaoPVCSim;
    JRadioButton rbTubulacaoPVCNao;
    ButtonGroup groupRBTubulacaoPVC;

    JRadioButton rbTubulacaoPVC50mm;
    JRadioButton rbTubulacaoPVC75mm;
    /**
     * Like the Não-side água radios, these get no listener. When PVC is declined, Avançar reads
     * them to pick row 11 or 12 at quantity 0 and to choose which drain-valve collar receives
     * quantDreno.
     */
    JRadioButton rbNaoTubulacaoPVC50mm;
    JRadioButton rbNaoTubulacaoPVC75mm;

    /**
     * The PVC diameter is coupled to the leite diameter. A 75 mm leite line, on either side,
     * disables 50 mm PVC and selects 75 mm.
     */
    ButtonGroup groupRBTubulacaoPVCmm;
    ButtonGroup groupRBNaoTubulacaoPVC;
    
    // Textos informativos sobre spinner
    JLabel lbQuantTubulacaoPVC50mm;
    JLabel lbQuantTubulacaoPVC75mm;
    
    // Spinners para escolher quantidade de produto
    JSpinner spQuantTubulacaoPVC50mm;
    JSpinner spQuantTubulacaoPVC75mm;
    
    // Texto informativo na interface (JLabel)
    JLabel lbNaoTubulacaoPVC;
        
    // Imagem na interface
    JLabel lbImagemTubulacaoPVC;
    
    // Juntar componentes na interface
    JPanel pnTubulacaoPVC;
    
    // Juntar componentes na interface
    JPanel pnEspacamento;
    
    // Texto informativo na interface (RadioButon)
    JRadioButton rbFiltroLinhaSim;
    JRadioButton rbFiltroLinhaNao;
    
    /**
     * The only diameter offered for the line filter, and the only member of groupRBFiltroLinhamm.
     * Once selected it cannot be cleared from the screen, so Avançar effectively always finds it
     * selected when the filter is Sim.
     */
    JRadioButton rbTubulacaoFiltroLinha75mm;
        
    /**
     * Sim/Não for the line filter. With isTauraSelected the section starts at Não with its
     * controls disabled and no picture.
     */
    ButtonGroup groupRBFiltroLinha;
    ButtonGroup groupRBFiltroLinhamm;
    
    // Textos informativos sobre spinner
    JLabel lbQuantTubulacaoFiltroLinha75mm;
    
    // Spinners para escolher quantidade de produto
    JSpinner spQuantTubulacaoFiltroLinha75mm;
        
    // Imagem na interface
    JLabel lbImagemFiltroLinha;
    
    // Juntar componentes na interface
    JPanel pnFiltroLinha;
    
    //Entradas
    // Texto informativo na interface (RadioButon)
    JRadioButton rbEntradasLeiteInox180Sim;
    JRadioButton rbEntradasLeiteInox180Nao;
    /**
     * Inlet sections have no quantity spinner. The count is fixed from quantConjuntos and shown
     * inside the diameter radio labels.
     */
    ButtonGroup groupRBEntradaLeiteInox180;
    
    JRadioButton rbEntradasLeiteInox18050mm;
    /**
     * The 75 mm leite inlet starts disabled and is enabled whenever the leite line moves to 75 mm.
     * The inlet size therefore follows the pipe size, unless no leite tubing is chosen.
     */
    JRadioButton rbEntradasLeiteInox18075mm;
    
    ButtonGroup groupRBEntradasLeiteInox180mm;
    
    // Imagem na interface
    JLabel lbImagemEntradasLeiteInox180;
    
    // Juntar componentes na interface
    JPanel pnEntradasLeiteInox180;
    
    // Texto informativo na interface (RadioButon)
    JRadioButton rbEntradasAguaInoxRetaSim;
    JRadioButton rbEntradasAguaInoxRetaNao;
    ButtonGroup groupRBEntradasAguaInoxReta;
    
    JRadioButton rbEntradasAguaInoxReta38mm;
    /**
     * As with the leite inlets, the 50 mm água inlet starts disabled and is enabled together with
     * 50 mm água tubing. The labels carry the unit count that Avançar later writes into the row.
     */
    JRadioButton rbEntradasAguaInoxReta50mm;        
    
    ButtonGroup groupRBEntradasAguaInoxRetamm;
    
    // Imagem na interface
    JLabel lbImagemEntradasAguaInoxReta;
    
    // Juntar componentes na interface
    JPanel pnEntradasAguaInoxReta;
    
    //Lavador
    // Texto informativo na interface (RadioButon)
    JRadioButton rbLavadorSim;
    JRadioButton rbLavadorNao;
    /**
     * Sim/Não for the washer. The answer also changes the água inlet labels, because washers of
     * the vela type need a flat inlet count instead of one per conjunto.
     */
    ButtonGroup groupRBLavador;
    
    JRadioButton rbLavadorPeDeGalinha;
    /**
     * Choosing either vela washer relabels the água inlets to a flat 1 unit, or 2 on linha baixa.
     * Pé de galinha and Não show quantConjuntos + 1, or + 2 on linha baixa.
     */
    JRadioButton rbLavadorVela;
    JRadioButton rbLavadorVelaInox;
    
    /**
     * Type of washer. Avançar maps pé de galinha to row 17, vela to 18 and vela inox to 19.
     */
    ButtonGroup groupRBLavadorTipo;
    
    // Imagem na interface
    JLabel lbImagemLavador;
    
    // Juntar componentes na interface
    JPanel pnLavador;
    
    //Contenção
    // Texto informativo na interface (RadioButon)
    JRadioButton rbContencaoSim;
    JRadioButton rbContencaoNao;
    /**
     * Three contenção types, each with its own size spinner. Only the spinner of the selected type
     * is enabled, and Avançar reads only that one.
     */
    JRadioButton rbContencaoNormal;
    JRadioButton rbContencaoEspecial;
    JRadioButton rbContencaoAutoSustentavel;
    
    /**
     * Spacing between cows. Avançar appends it to the contenção row's official name. It also
     * drives the default tube metres: one 6 m length per 5 conjuntos at 1,15 m, or per 7 at 0,80
     * m.
     */
    JRadioButton rbContencaoEspac115;
    JRadioButton rbContencaoEspac080;
    
    ButtonGroup groupRBContencaoSimNao;
    /**
     * Groups the three contenção types. The Sim/Não choice lives in groupRBContencaoSimNao, so
     * switching to Não keeps the type selection for when Sim is picked again.
     */
    ButtonGroup groupRBContencao;
    ButtonGroup groupRBEspacContencao;
        
    
    // Spinners para escolher quantidade de produto
    JSpinner spQuantContencaoNormal;
    /**
     * Each type has its own allowed sizes: Normal 2–8, 10 and 12; Especial 2–6, 8, 10 and 12;
     * Auto-Sustentável 4–8, 10–12 and 16. Every allowed value has a contenção row that Avançar
     * reaches by an offset.
     */
    JSpinner spQuantContencaoEspecial;
    JSpinner spQuantContencaoAutoSustentavel;
    
    // Checkbox na interface
    JCheckBox checkFechamentoVContencao;
    /**
     * Avançar turns each ticked box into a quantity of 1 in positions 0, 1 and 2 of the chosen
     * contenção row's composition. Every contenção row shares one composition list.
     */
    JCheckBox checkEscadaFosso2Degraus;
    JCheckBox checkEscadaFosso3Degraus;
    
    // Imagem na interface
    JLabel lbImagemContencao;
    
    // Juntar componentes na interface
    JPanel pnContencao;
    
    //Kits de Suporte
    // Checkbox na interface
    JCheckBox checkSuporteUniversal;
    /**
     * calcularAbracadeiras sets these three boxes and their spinners again after most changes. A
     * tick the user set by hand is overwritten on the next recount.
     */
    JCheckBox checkAbracadeiraInjetada38mm;
    JCheckBox checkAbracadeiraInjetada50mm;
    JCheckBox checkAbracadeiraInjetada75mm;
    /**
     * Has no quantity spinner. Avançar adds row 24 with the quantity it was built with: 2 m on
     * linha baixa, 1 m otherwise. The label switches between 1 1/2'' and 2'' with the leite
     * diameter.
     */
    JCheckBox checkMangueiraSanfonadaMeia;
    /**
     * The 1'' mangueira has a length spinner. While its box is unticked the spinner is disabled
     * and Avançar writes null into its slot.
     */
    JCheckBox checkMangueiraSanfonadaUma;
    
    // Imagens na interface
    JLabel lbImagemSuporteUniversal;
    JLabel lbImagemAbracadeiraInjetada;
    JLabel lbImagemMangueiraSanfonadaUma;
    JLabel lbImagemMangueiraSanfonadaMeia;
    
    // Spinners para escolher quantidade de produto
    JSpinner spQuantSuporteUniversal;
    /**
     * Each clamp spinner shows its diameter's total plus one, as written by calcularAbracadeiras.
     */
    JSpinner spQuantAbracadeiraInjetada38mm;
    JSpinner spQuantAbracadeiraInjetada50mm;
    JSpinner spQuantAbracadeiraInjetada75mm;
    /**
     * Values are the strings "12.5", "25.0" … "100.0" that Double.toString produces. Avançar
     * parses the selected one with Float.parseFloat, and restaurarConfiguracoes writes a float
     * back in the same form.
     */
    JSpinner spQuantMangueiraSanfonadaUma;
    
    // Juntar componentes na interface
    JPanel pnKitsSuporte;
    
    // Juntar componentes na interface
    JPanel pnImagensKitsSuporte;
    
    // Imagens na interface COMPONENTES PADRÕES
    JLabel lbAerador;
    /**
     * Display-only labels for the four fixed components. Avançar adds rows 28–31 itself whenever
     * isTauraSelected is true.
     */
    JLabel lbFiltro;
    JLabel lbComandoSimples;
    JLabel lbMotorAberto;
    
    // Imagens na interface
    JLabel lbImagemAerador;
    JLabel lbImagemFiltro;
    JLabel lbImagemComandoSimples;
    JLabel lbImagemMotorAberto;
    
    // Juntar componentes na interface
    JPanel pnComponentesPadrao;
        
    // Juntar os paineis principais na interface
    JPanel painelPaineis;
    
    /**
     * Wraps painelPaineis and is sized to largura − 50 by altura − 300. When the row of section
     * panels is wider than that, it scrolls instead of stretching the window.
     */
    JScrollPane scrollConteudo;
    
    // Botões para mudar de aba
    JButton btVoltar;
    /**
     * Voltar rebuilds step 1 and Avançar records the choices and moves on. Both reuse the menu
     * buttons passed to this step.
     */
    JButton btAvancar;
    /**
     * Added to the screen only for tipoUsuario 0 or 1. For other users it is created and listened
     * to, but never shown.
     */
    JButton btProdutosJaAdicionados;
    
    // Barra de menu
    JButton bt_home;
    /**
     * Menu-bar buttons owned by the main window. The constructor receives them and hands them on
     * unchanged to each step that Voltar, Avançar or an empty list opens.
     */
    JButton bt_produto;
    JButton bt_unfinal;
    JButton bt_aquecedor;
    JButton bt_cuba;
    JButton bt_conjuntos;
    JButton bt_medicao;
    JButton bt_unvacuo;
    JButton bt_conforto;
    JButton bt_fim;
    
    /**
     * A new window is created each time the added-products list opens. While it is open, Voltar,
     * Avançar and Produtos Adicionados stay disabled.
     */
    JFrame frameProdutosJaAdicionados;
    /**
     * Its listener and the window's close listener both re-enable the three navigation buttons
     * before disposing the window.
     */
    JButton btFecharProdutosJaAdicionados;
    
    /**
     * Background loader started by configurarPasso2UnidadeFinal. doInBackground runs off the event
     * thread, and done() runs back on it once doInBackground has finished or thrown.
     */
    class ListaProdutosAtuais extends SwingWorker<Void, Void> 
    {
        /**
         * Builds the list and then hands it to Arquivo.lerListaProdutosPassoAtual, together with
         * the list file, porcentLucro and the registro's UF, currency and dollar quote. No Swing
         * component is touched here.
         */
        @Override
        public Void doInBackground()
        {
            // Thread sem tarefa
            Thread thread = new Thread();
            thread.start();
            
            // Must run before the Arquivo call, because that call receives produtosPassoAtual and
            // the builder replaces the field with a new list.
            formarListaProdutosPassoAtual();
            
            Arquivo arquivo = new Arquivo();
            
            // SwingWorker stores any exception thrown here instead of rethrowing it, and done()
            // never calls get(), so done() still runs and the screen is built from whatever list
            // is present.
            arquivo.lerListaProdutosPassoAtual(arquivoListaProdutos, produtosPassoAtual, porcentLucro, registro.getUf(), registro.getMoeda(), registro.getCotacaoDolar());
            
            return null;
        }

        /**
         * Runs on the event thread. The loading dialog is closed first. montarTelaPasso2 then
         * chooses between the step-2 screen and step 1 by checking whether produtosPassoAtual is
         * null.
         */
        @Override
        public void done()
        {
            // Fecha o diálogo de carregamento e monta a tela
            dialogCarregando.dispose();
            // If the builder's error task is still queued, produtosPassoAtual may not be null yet
            // when this runs.
            montarTelaPasso2();
        }
    }
    
    /**
     * Chooses between the two quantity sets in the tables below. formarListaProdutosPassoAtual
     * sets it on every call from the line chosen in step 1.
     */
    boolean isLinhaBaixa = false;
    
    /**
     * Only stores the menu buttons. No component exists until configurarPasso2UnidadeFinal leads
     * to montarTelaPasso2, and every handler here assumes that build has run.
     */
    public Passo2UnidadeFinal(JButton bt_homeAux, JButton bt_produtoAux, JButton bt_unfinalAux, JButton bt_aquecedorAux, JButton bt_cubaAux, JButton bt_conjuntosAux, JButton bt_medicaoAux, JButton bt_unvacuoAux, JButton bt_confortoAux, JButton bt_fimAux)
    {
        // Para funcionar a barra de menu
        bt_home = bt_homeAux;
        bt_produto = bt_produtoAux;
        bt_unfinal = bt_unfinalAux;
        bt_aquecedor = bt_aquecedorAux;
        bt_cuba = bt_cubaAux;
        bt_conjuntos = bt_conjuntosAux;
        bt_medicao = bt_medicaoAux;
        bt_unvacuo = bt_unvacuoAux;
        bt_conforto = bt_confortoAux;
        bt_fim = bt_fimAux;
    }
    
    /**
     * Entry point for the step. It shows a loading dialog with an indeterminate bar and then
     * starts ListaProdutosAtuais, whose done() closes the dialog and builds the screen.
     * progressBar, carregando and dialogCarregando are inherited fields.
     */
    public void configurarPasso2UnidadeFinal()
    {
        progressBar = new JProgressBar(0, 100); //set up GUI
        // Indeterminate because the loader reports no progress. The bar only animates until done()
        // disposes the dialog.
        progressBar.setIndeterminate(true);        
        progressBar.setPreferredSize(new Dimension(260, 16));

        // carregando is an inherited label. Its colour and text are set on each call, so whatever
        // another user of the label left there is overwritten.
        carregando.setForeground(Color.red);
        carregando.setText("Aguarde, CARREGANDO PRODUTOS...");                
        // This JDialog constructor creates a modeless dialog. Disabling the close action is what
        // keeps the user from dismissing it before loading ends.
        dialogCarregando = new JDialog(frame, "Atualizando...");
        dialogCarregando.setLayout(new MigLayout());
        // The icon is loaded from the classpath resource /imagens/Icone.png, the same icon the
        // added-products window uses.
        dialogCarregando.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
        dialogCarregando.add(carregando, "gaptop 7,gapbottom 7,align center,wrap");
        dialogCarregando.add(progressBar,"align center,wrap");
        dialogCarregando.setSize(280, 120);
        // Centres the 280×120 dialog by taking half the screen size minus half the dialog size. On
        // a 1920×1080 screen that gives (960 − 140, 540 − 60) = (820, 480).
        dialogCarregando.setLocation(((Toolkit.getDefaultToolkit().getScreenSize().width)/2) - 140, (Toolkit.getDefaultToolkit().getScreenSize().height)/2 - 60);
        dialogCarregando.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE); // para "congelar" a janela
        dialogCarregando.setResizable(false);
        dialogCarregando.setVisible(true);
        
        // The worker is started from a task placed on the event queue, so execute() runs after
        // events already waiting there. done() later runs on the same thread.
        SwingUtilities.invokeLater(new Runnable() 
        {
            @Override
            public void run() 
            {
                new ListaProdutosAtuais().execute();
            }
        });
    }
    
    /**
     * Synchronous variant for callers outside the loading flow. It rebuilds produtosPassoAtual on
     * the caller's thread, replacing the shared list, and returns it without the Arquivo step.
     */
    public List<Produto> lerProdutosPassoAtual()
    {
        formarListaProdutosPassoAtual();
        
        return produtosPassoAtual;
    }

	/**
	 * Builds the catalogue in a fixed order that the rest of the class addresses by index. Rows
	 * 0–1 are line options, 2–6 balões, 7–12 tubes, 13–16 inlets, 17–19 washers, 20–26 kits and
	 * filter, and 27 is null. Rows 28–34 are components and valves, 35–45 Normal, 46–56 Especial
	 * and 57–65 Auto-Sustentável contenções, and 66 is an existing contenção. Unit variants come
	 * last. Inserting or removing a row shifts every later index.
	 */
	private void formarListaProdutosPassoAtual() {
		try {
			// Linha baixa applies only when neither soAutomacao nor isTauraSelected is set and the
			// second selected product has code "LB". With either flag set, short-circuit
			// evaluation skips the get(1) call. Every doubled quantity below depends on this flag.
			isLinhaBaixa = !soAutomacao && !isTauraSelected && "LB".equals(produtosSelecionados.get(1).getCodigo());

			// A new list on every call, so quantities changed by an earlier Avançar do not carry
			// into a rebuild. Entries in produtosSelecionados that point at rows of the old list
			// keep their own values.
			produtosPassoAtual = new ArrayList<>();

			// OPÇÕES DE COLUNA LEITEIRA
			produtosPassoAtual.add(new Produto("LM", "Linha Média", "Linha Média", 0, 1, "", null, ""));
			produtosPassoAtual.add(new Produto("LB", "Linha Baixa", "Linha Baixa", 0, 1, "", null, ""));

			// OPÇÕES DE BALÃO DO LEITE
			List<Produto> listaComposicaoBalao45 = new ArrayList<>();
			// One composition list serves both 45-litre balões (rows 2 and 5). When Avançar raises
			// this União to 1 for a 75 mm PVC line, both rows show the change.
			listaComposicaoBalao45.add(new Produto("ESP_128140-2", "União Inox 75mm",
					"União Inox 75MM p/ Tubulação Completa", 0, 0, "UN", null, ""));

			// Balões occupy rows 2 to 6. Avançar and restaurarConfiguracoes refer to them by these
			// numbers, so their order must not change.
			produtosPassoAtual.add(
					new Produto("ESP_128936-5", "Balão do Leite Inox 45Lts", "Balão do Leite Inox 45Lts", 0, 1, "UN",
							listaComposicaoBalao45, "balao-do-leite-inox.png"));
			produtosPassoAtual.add(new Produto("ESP_128937-3", "Balão do Leite Inox 65Lts", "Balão do Leite Inox 65Lts",
					0, 1, "UN", null, "balao-do-leite-inox.png"));
			produtosPassoAtual.add(new Produto("ESP_132917-0", "Balão do Leite Inox 90Lts", "Balão do Leite Inox 90Lts",
					0, 1, "UN", null, "balao-do-leite-inox.png"));
			produtosPassoAtual.add(
					new Produto("ESP_004696-5", "Balão do Leite Acrílico 45Lts", "Balão do Leite Acrílico 45Lts", 0, 1,
							"UN", listaComposicaoBalao45, "balao-do-leite-acrilico.png"));
			produtosPassoAtual.add(new Produto("ESP_128938-1", "Balão do Leite Acrílico 65Lts",
					"Balão do Leite Acrílico 65Lts", 0, 1, "UN", null, "balao-do-leite-acrilico.png"));

			// Tubo de Inox 1 1/2'
			// Tabela Tubo de Inox 1 1/2 (Linha de água canalizada)
			List<Produto> listaComposicaoTuboInox38mm = new ArrayList<>();
			// Composition of the 38 mm água tube, row 7. Position 5, the União added after this
			// branch, is what Avançar fills with (metres − 6) / 6, so the five fittings before it
			// must keep this order. Linha baixa doubles the fittings: 2 tampões, 4 curvas, 8
			// abraçadeiras, 2 registros, 2 ponteiras.
			if (isLinhaBaixa) {
				listaComposicaoTuboInox38mm.add(new Produto("ESP_000377-8", "Tampão de Borracha 40mm",
						"Tampão de Borracha 40MM", 0, 2, "UN", null, ""));

				listaComposicaoTuboInox38mm.add(new Produto("000388-3", "Curva de Borracha 38/38MM",
						"Curva de Borracha 38/38MM", 0, 4, "UN", null, ""));
				listaComposicaoTuboInox38mm.add(new Produto("002665-4", "Abraçadeira 38MM (38-57MM) p/curva 40MM",
						"Abraçadeira 38MM (38-57MM) p/curva 40MM", 0, 8, "UN", null, ""));
				listaComposicaoTuboInox38mm.add(new Produto("131605-2", "Registro Borracha 1 1/2''",
						"Registro Borracha 1 1/2'' (linha de água canaliz)", 0, 2, "UN", null, ""));
				listaComposicaoTuboInox38mm.add(new Produto("132930-8", "Ponteira p/ Registro Metal 38mm",
						"Ponteira Inox p/ Adaptador do Registro Metal 38mm", 0, 2, "UN", null, ""));
			} else {
				listaComposicaoTuboInox38mm.add(new Produto("ESP_000377-8", "Tampão de Borracha 40mm",
						"Tampão de Borracha 40MM", 0, 1, "UN", null, ""));
				listaComposicaoTuboInox38mm.add(new Produto("000388-3", "Curva de Borracha 38/38MM",
						"Curva de Borracha 38/38MM", 0, 1, "UN", null, ""));
				listaComposicaoTuboInox38mm.add(new Produto("002665-4", "Abraçadeira 38MM (38-57MM) p/curva 40MM",
						"Abraçadeira 38MM (38-57MM) p/curva 40MM", 0, 2, "UN", null, ""));
				listaComposicaoTuboInox38mm.add(new Produto("131605-2", "Registro Borracha 1 1/2''",
						"Registro Borracha 1 1/2'' (linha de água canaliz)", 0, 1, "UN", null, ""));
				listaComposicaoTuboInox38mm.add(new Produto("132930-8", "Ponteira p/ Registro Metal 38mm",
						"Ponteira Inox p/ Adaptador do Registro Metal 38mm", 0, 1, "UN", null, ""));
			}
			// Starts at 0. Avançar sets it only above 6 m; for example, 18 m gives (18 − 6) / 6 =
			// 2.
			listaComposicaoTuboInox38mm
					.add(new Produto("000472-3", "União Inox 38MM p/ Tubulação", "União Inox 38MM p/ Tubulação", 0, 0,
							"UN", null, ""));

			// OPÇÕES DE TUBO INOX 1 1/2
			produtosPassoAtual.add(new Produto("003518-1", "Tubo Inox 38mm", "Tubo Inox 38mm", 0, 1, "Mt",
					listaComposicaoTuboInox38mm, "tubo-inox.png"));

			// Tabela Tubo de Inox 2 (Linha de água canalizada)
			List<Produto> listaComposicaoTuboInox50mm = new ArrayList<>();
			// Composition of the 50 mm água tube, row 8. It has six fittings, so the União lands
			// at position 6, which Avançar fills with (metres − 6) / 6. For example, 24 m gives 3.
			if (isLinhaBaixa) {
				listaComposicaoTuboInox50mm.add(new Produto("ESP_000376-0", "Tampão de Borracha 50mm",
						"Tampão de Borracha 50MM", 0, 2, "UN", null, ""));

				listaComposicaoTuboInox50mm.add(new Produto("000018-3", "Curva de Borracha 50/50MM",
						"Curva de Borracha 50/50MM", 0, 4, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("001613-6", "Abraçadeira 51MM (51-70MM) p/curva 50MM",
						"Abraçadeira 51MM (51-70MM) p/curva 50MM", 0, 8, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("129504-7", "Adaptador Nylon 50MM", "Adaptador Nylon 50MM",
						0, 4, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("002619-0", "Registro Metal Zincado 50MM",
						"Registro Metal Zincado 50MM", 0, 2, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("129505-5", "Ponteira p/ Registro Metal 50MM",
						"Ponteira p/ Registro Metal 50MM", 0, 2, "UN", null, ""));
			} else {
				listaComposicaoTuboInox50mm.add(new Produto("ESP_000376-0", "Tampão de Borracha 50mm",
						"Tampão de Borracha 50MM", 0, 1, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("000018-3", "Curva de Borracha 50/50MM",
						"Curva de Borracha 50/50MM", 0, 1, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("001613-6", "Abraçadeira 51MM (51-70MM) p/curva 50MM",
						"Abraçadeira 51MM (51-70MM) p/curva 50MM", 0, 2, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("129504-7", "Adaptador Nylon 50MM", "Adaptador Nylon 50MM",
						0, 2, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("002619-0", "Registro Metal Zincado 50MM",
						"Registro Metal Zincado 50MM", 0, 1, "UN", null, ""));
				listaComposicaoTuboInox50mm.add(new Produto("129505-5", "Ponteira p/ Registro Metal 50MM",
						"Ponteira p/ Registro Metal 50MM", 0, 1, "UN", null, ""));
			}
			// At 0 until Avançar writes the extra União count, as for the 38 mm tube.
			listaComposicaoTuboInox50mm.add(new Produto("000473-1", "União Inox 50MM p/ Tubulação 2''",
					"União Inox 50MM p/ Tubulação 2''", 0, 0, "UN", null, ""));

			// OPÇÕES DE TUBO INOX 2
			produtosPassoAtual.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 1, "Mt",
					listaComposicaoTuboInox50mm, "tubo-inox.png"));

			// Tabela Tubo de Inox 2 (Linha de leite até os lavadores)
			List<Produto> listaComposicaoTuboInox50mmLeite = new ArrayList<>();
			// Composition of the 50 mm leite tube, row 9: tampão at 0, União at 1, curva at 2.
			// Avançar sets the União to 8 on linha baixa and then adds (metres − 6) / 6. So 24 m
			// on linha baixa gives 8 + 3 = 11, and 18 m on a normal line gives 1 + 2 = 3.
			if (isLinhaBaixa) {
				listaComposicaoTuboInox50mmLeite.add(new Produto("ESP_000376-0", "Tampão de Borracha 50mm",
						"Tampão de Borracha 50MM", 0, 2, "UN", null, ""));

			} else {
				listaComposicaoTuboInox50mmLeite.add(new Produto("ESP_000376-0", "Tampão de Borracha 50mm",
						"Tampão de Borracha 50MM", 0, 1, "UN", null, ""));
			}
			// Base of one União, to which Avançar adds one per 6 m beyond the first 6.
			listaComposicaoTuboInox50mmLeite.add(
					new Produto("ESP_000473-1", "União Inox 50mm", "União Inox 50MM p/ Tubulação 2''", 0, 1, "UN",
							null, ""));
			// Curvas only on linha baixa (2). On other lines the row stays, with 0, so the
			// positions after it keep their indices.
			if (isLinhaBaixa) {
				listaComposicaoTuboInox50mmLeite.add(
						new Produto("ESP_004200-5", "Curva Inox 50mm", "Curva Inox 50MM", 0, 2, "UN", null, ""));
			} else {
				listaComposicaoTuboInox50mmLeite.add(
						new Produto("ESP_004200-5", "Curva Inox 50mm", "Curva Inox 50MM", 0, 0, "UN", null, ""));
			}

			// OPÇÕES DE TUBO INOX 2 ATÉ OS LAVADORES
			produtosPassoAtual.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 1, "Mt",
					listaComposicaoTuboInox50mmLeite, "tubo-inox.png"));

			// OPÇÕES DE TUBO INOX 3
			// Tabela Tubo de Inox 3
			List<Produto> listaComposicaoTuboInox75mm = new ArrayList<>();
			// Same layout as the 50 mm leite tube (tampão, União, curva), so Avançar treats rows 9
			// and 10 the same way. Tampão and curva double on linha baixa.
			if (isLinhaBaixa) {
				listaComposicaoTuboInox75mm.add(new Produto("ESP_000224-0", "Tampão de Borracha 75mm",
						"Tampão Nylon final de linha 75mm", 0, 2, "UN", null, ""));
			} else {
				listaComposicaoTuboInox75mm.add(new Produto("ESP_000224-0", "Tampão de Borracha 75mm",
						"Tampão Nylon final de linha 75mm", 0, 1, "UN", null, ""));
			}
			listaComposicaoTuboInox75mm.add(
					new Produto("ESP_128140-2", "União Inox 75mm", "União Inox 75MM", 0, 1, "UN", null, ""));
			// The 75 mm curvas follow the same rule as the 50 mm leite ones: 2 on linha baixa, 0
			// otherwise.
			if (isLinhaBaixa) {
				listaComposicaoTuboInox75mm
						.add(new Produto("ESP_130239-6", "Curva Inox 75mm", "Curva Inox 75MM", 0, 2, "UN", null, ""));
			} else {
				listaComposicaoTuboInox75mm
						.add(new Produto("ESP_130239-6", "Curva Inox 75mm", "Curva Inox 75MM", 0, 0, "UN", null, ""));
			}

			// Row 10, the 75 mm leite tube. Rows 8 and 9 above carry the same code, so
			// restaurarConfiguracoes tells the água and leite 50 mm tubes apart by their slot in
			// produtosSelecionados, not by code.
			produtosPassoAtual.add(new Produto("128799-0", "Tubo Inox 75mm", "Tubo Inox 75mm", 0, 1, "Mt",
					listaComposicaoTuboInox75mm, "tubo-inox.png"));

			// OPÇÕES DE TUBO PVC 50
			// Tabela Tubo de PVC 50MM
			List<Produto> listaComposicaoTuboPVC50mm = new ArrayList<>();
			// PVC 50 mm composition: tampão at 0, curvas at 1 (7 built), tee at 2, luva at 3. On
			// linha baixa Avançar raises the first three to 2, 14 and 2. Above 12 m the luva
			// becomes (metres − 6) / 6, so 18 m gives 2.
			listaComposicaoTuboPVC50mm.add(
					new Produto("130358-9", "Tampão PVC 50mm", "Caps PVC 50MM", 0, 1, "UN", null, ""));
			// Seven curvas on a normal line; Avançar doubles this to 14 on linha baixa.
			listaComposicaoTuboPVC50mm.add(
					new Produto("130360-0", "Curva PVC 50mm", "Curva PVC 50MM", 0, 7, "UN", null, ""));
			listaComposicaoTuboPVC50mm.add(
					new Produto("130364-3", "Tee PVC Soldável 50mm", "Tee PVC Soldável 50MM", 0, 1, "UN", null, ""));
			listaComposicaoTuboPVC50mm.add(
					new Produto("130368-6", "Luva PVC Soldável 50mm", "Luva PVC Soldável 50MM", 0, 1, "UN", null, ""));
			// Row 11. Avançar records it even when PVC is declined, at quantity 0, so the chosen
			// diameter can be restored.
			produtosPassoAtual.add(
					new Produto("130356-2", "Tubo PVC 50mm", "Tubo PVC 50mm", 0, 1, "Mt", listaComposicaoTuboPVC50mm,
							"tubo-pvc.png"));

			// OPÇÕES DE TUBO PVC 75
			// Tabela Tubo de PVC 75MM
			List<Produto> listaComposicaoTuboPVC75mm = new ArrayList<>();
			// Same positions as the 50 mm PVC composition, which Avançar relies on when it edits
			// row 12.
			listaComposicaoTuboPVC75mm.add(
					new Produto("130359-7", "Tampão PVC 75mm", "Caps PVC 75MM", 0, 1, "UN", null, ""));
			listaComposicaoTuboPVC75mm.add(
					new Produto("130361-9", "Curva PVC 75mm", "Curva PVC 75MM", 0, 7, "UN", null, ""));
			listaComposicaoTuboPVC75mm.add(
					new Produto("130365-1", "Tee PVC Soldável 75mm", "Tee PVC Soldável 75MM", 0, 1, "UN", null, ""));
			listaComposicaoTuboPVC75mm.add(
					new Produto("130369-4", "Luva PVC Soldável 75mm", "Luva PVC Soldável 75MM", 0, 1, "UN", null, ""));
			produtosPassoAtual.add(
					new Produto("130357-0", "Tubo PVC 75mm", "Tubo PVC 75mm", 0, 1, "Mt", listaComposicaoTuboPVC75mm,
							"tubo-pvc.png"));

			// Entradas de Leite Inox 180º 50mm
			produtosPassoAtual.add(new Produto("002485-6", "Entradas de Leite Inox 180° 50mm",
					"Tomada Inox de Leite (180º) 50mm", 0, quantConjuntos + 1, "UN", null, "entrada-leite-inox.png"));

			// Entradas de Leite Inox 180º 75mm
			produtosPassoAtual.add(new Produto("128943-8", "Entradas de Leite Inox 180° 75mm",
					"Tomada Inox de Leite (180º) 75mm", 0, quantConjuntos + 1, "UN", null, "entrada-leite-inox.png"));

			// Tomada de água Inox Reta 38mm
			produtosPassoAtual.add(new Produto("002486-4", "Tomada de água Inox Reta 38mm",
					"Tomada Inox de água Reta 38mm", 0, quantConjuntos + 1, "UN", null, "tomada-agua-inox.png"));

			// Tomada de água Inox Reta 50mm
			produtosPassoAtual.add(new Produto("128944-6", "Tomada de água Inox Reta 50mm",
					"Tomada Inox de água Reta 50mm", 0, quantConjuntos + 1, "UN", null, "tomada-agua-inox.png"));

			// Tabela dos Lavadores Pé de Galinha Montado
			List<Produto> listaComposicaoLavadorPeDeGalinha = new ArrayList<>();
			// Two abraçadeiras per conjunto; for example, 5 conjuntos give 10. The washer itself,
			// row 17, is quantConjuntos units.
			listaComposicaoLavadorPeDeGalinha.add(new Produto("001615-2", "Abraçadeira 14MM (16-27MM)",
					"Abraçadeira 14MM (16-27MM)", 0, 2 * quantConjuntos, "UN", null, ""));

			// Opções Lavador Pé de Galinha Montado
			produtosPassoAtual.add(new Produto("000408-1", "Lavador pé de galinha montado", "Lavador pé de galinha montado",
					0, quantConjuntos, "UN", listaComposicaoLavadorPeDeGalinha, ""));

			// Tabela dos Lavadores com Vela
			List<Produto> listaComposicaoLavadorVela = new ArrayList<>();
			// One composition for both vela washers, rows 18 and 19. Positions 2–6 are the 38 mm
			// set and 7–11 the 50 mm set, and Avançar zeroes the set that does not match the água
			// diameter. Supports and support tubes are quantConjuntos + 3, plus another 3 on linha
			// baixa; for example, 4 conjuntos give 7, or 10.
			if (isLinhaBaixa) {
				listaComposicaoLavadorVela.add(new Produto("127679-4", "Suporte Galvanizado de Parede para tudo de ½",
						"Suporte Galvanizado de Parede para tudo de ½", 0, quantConjuntos + 3 + 3, "UN", null, ""));
				listaComposicaoLavadorVela.add(new Produto("131161-1", "Tubo Galvanizado 1/2X300mm (P/suporte de parede)",
						"Tubo Galvanizado 1/2X300mm (P/suporte de parede)", 0, quantConjuntos + 3 + 3, "UN", null, ""));
				// 1 1/2'' - 38mm
				listaComposicaoLavadorVela.add(
						new Produto("002665-4", "Abraçadeira 38-57MM", "Abraçadeira 38-57MM", 0, 12, "UN", null, ""));
				listaComposicaoLavadorVela.add(
						new Produto("ESP_129013-4", "Abraçadeira Injetada 38mm", "Abraçadeira Injetada 38mm", 0,
								quantConjuntos + 3 + 3, "UN", null, ""));
				listaComposicaoLavadorVela.add(new Produto("000388-3", "Curva de borracha 38mm", "Curva de borracha 38mm",
						0, 6, "UN", null, ""));
				listaComposicaoLavadorVela
						.add(new Produto("003518-1", "Tubo Inox 38mm", "Tubo Inox 38mm", 0, 6, "MT", null, ""));
				listaComposicaoLavadorVela
						.add(new Produto("ESP_000472-3", "União Inox 38mm", "União Inox 38mm", 0, 2, "UN", null, ""));

				// 2'' - 50mm
				listaComposicaoLavadorVela.add(
						new Produto("001613-6", "Abraçadeira 51-70MM", "Abraçadeira 51-70MM", 0, 12, "UN", null, ""));
				listaComposicaoLavadorVela.add(
						new Produto("ESP_129016-9", "Abraçadeira Injetada 50mm", "Abraçadeira Injetada 50mm", 0,
								quantConjuntos + 3 + 3, "UN", null, ""));
				listaComposicaoLavadorVela.add(new Produto("000018-3", "Curva de borracha 50mm", "Curva de borracha 50mm",
						0, 6, "UN", null, ""));
				listaComposicaoLavadorVela
						.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 6, "MT", null, ""));
				listaComposicaoLavadorVela
						.add(new Produto("ESP_000473-1", "União Inox 50mm", "União Inox 50mm", 0, 2, "UN", null, ""));
			} else {
				// Normal-line variant with the same twelve positions. Only the counts differ:
				// single fittings and 3 m of each tube instead of 6.
				listaComposicaoLavadorVela.add(new Produto("127679-4", "Suporte Galvanizado de Parede para tudo de ½",
						"Suporte Galvanizado de Parede para tudo de ½", 0, quantConjuntos + 3, "UN", null, ""));
				listaComposicaoLavadorVela.add(new Produto("131161-1", "Tubo Galvanizado 1/2X300mm (P/suporte de parede)",
						"Tubo Galvanizado 1/2X300mm (P/suporte de parede)", 0, quantConjuntos + 3, "UN", null, ""));
				// 1 1/2'' - 38mm
				listaComposicaoLavadorVela
						.add(new Produto("002665-4", "Abraçadeira 38-57MM", "Abraçadeira 38-57MM", 0, 6, "UN", null, ""));
				listaComposicaoLavadorVela.add(
						new Produto("ESP_129013-4", "Abraçadeira Injetada 38mm", "Abraçadeira Injetada 38mm", 0, 3, "UN",
								null, ""));
				listaComposicaoLavadorVela.add(new Produto("000388-3", "Curva de borracha 38mm", "Curva de borracha 38mm",
						0, 3, "UN", null, ""));
				listaComposicaoLavadorVela.add(new Produto("003518-1", "Tubo Inox 38mm", "Tubo Inox 38mm", 0, 3, "MT",
						null, ""));
				listaComposicaoLavadorVela
						.add(new Produto("ESP_000472-3", "União Inox 38mm", "União Inox 38mm", 0, 1, "UN", null, ""));

				// 2'' - 50mm
				listaComposicaoLavadorVela.add(
						new Produto("001613-6", "Abraçadeira 51-70MM", "Abraçadeira 51-70MM", 0, 6, "UN", null, ""));
				listaComposicaoLavadorVela.add(
						new Produto("ESP_129016-9", "Abraçadeira Injetada 50mm", "Abraçadeira Injetada 50mm", 0, 3, "UN",
								null, ""));
				listaComposicaoLavadorVela.add(new Produto("000018-3", "Curva de borracha 50mm", "Curva de borracha 50mm",
						0, 3, "UN", null, ""));
				listaComposicaoLavadorVela.add(new Produto("003517-3", "Tubo Inox 50mm", "Tubo Inox 50mm", 0, 3, "MT",
						null, ""));
				listaComposicaoLavadorVela
						.add(new Produto("ESP_000473-1", "União Inox 50mm", "União Inox 50mm", 0, 1, "UN", null, ""));
			}

			// Opções Lavador com Vela Linha Baixa
			produtosPassoAtual.add(new Produto("130514-0", "Lavador com Vela Linha Baixa", "Lavador com Vela Linha Baixa",
					0, quantConjuntos, "UN", listaComposicaoLavadorVela, ""));
			// Both vela washers hold the same listaComposicaoLavadorVela object. Zeroing positions
			// for one washer also zeroes them for the other.
			produtosPassoAtual.add(new Produto("132505-1", "Lavador Vela Inox Linha Baixa Plus",
					"Lavador Vela Inox Linha Baixa Plus", 0, quantConjuntos, "UN", listaComposicaoLavadorVela, ""));

			// EQUIPAMENTOS DIVERSOS
			// Suporte Universal
			produtosPassoAtual.add(new Produto("002364-7", "Suporte Universal",
					"Suporte Universal c/ 25cm de Tubo Galvanizado 1/2", 0, 1, "UN", null, "suporte-universal.png"));

			// Abraçadeira Injetada 38mm
			produtosPassoAtual.add(new Produto("129013-4", "Abraçadeira Injetada p/ Tubulação 38MM",
					"Abraçadeira Injetada p/ Tubulação 38MM", 0, 1, "UN", null, "abracadeira-injetada.png"));

			// Abraçadeira Injetada 50mm
			produtosPassoAtual.add(new Produto("129016-9", "Abraçadeira Injetada p/ Tubulação 50MM",
					"Abraçadeira Injetada p/ Tubulação 50MM", 0, 1, "UN", null, "abracadeira-injetada.png"));

			// Abraçadeira Injetada 75mm
			produtosPassoAtual.add(new Produto("129015-0", "Abraçadeira Injetada p/ Tubulação 75MM",
					"Abraçadeira Injetada p/ Tubulação 75MM", 0, 0, "UN", null, "abracadeira-injetada.png"));

			// Mangueira sanfonada 1 1/2"
			if (isLinhaBaixa) {
				// Row 24. Avançar adds it unchanged, so the built quantity (2 m on linha baixa, 1
				// m otherwise) is what the order records.
				produtosPassoAtual.add(new Produto("000163-5", "Mangueira Sanfonada 1 1/2''", "Mangueira Sanfonada 1 1/2''",
						0, 2, "Mt", null, "mangueira-sanfonada.png"));
			} else {
				produtosPassoAtual.add(new Produto("000163-5", "Mangueira Sanfonada 1 1/2''", "Mangueira Sanfonada 1 1/2''",
						0, 1, "Mt", null, "mangueira-sanfonada.png"));
			}

			// Mangueira sanfonada 1"
			produtosPassoAtual.add(new Produto("000162-7", "Mangueira Sanfonada 1''", "Mangueira Sanfonada 1''", 0,
					1, "Mt", null, "mangueira-sanfonada.png"));

			// Tabela Filtro de Linha
			List<Produto> listaComposicaoFiltroLinha = new ArrayList<>();
			// Filter composition: PVC tube metres at 0 (from the filter spinner), two caps at 1,
			// and luvas at 2 computed as metres / 6 − 1. For example, 18 m gives 2 luvas and 6 m
			// gives 0. restaurarConfiguracoes reads position 0 back into the spinner.
			listaComposicaoFiltroLinha.add(
					new Produto("130357-0", "Tubo PVC 75mm", "Tubo PVC 75mm", 0, 0, "Mt", null, ""));
			listaComposicaoFiltroLinha
					.add(new Produto("130359-7", "Caps PVC 75mm", "Caps PVC 75mm", 0, 2, "UN", null, ""));
			// The luva count is written by Avançar. The built value 1 only stays if Avançar never
			// runs on this row.
			listaComposicaoFiltroLinha.add(
					new Produto("130369-4", "Luva Sold Irriga LF 75mm", "Luva Sold Irriga LF 75mm", 0, 1, "UN", null, ""));

			// Filtro de Linha
			produtosPassoAtual.add(new Produto("130208-6", "Filtro de Linha", "Filtro de Linha", 0, 2, "UN",
					listaComposicaoFiltroLinha, ""));

			// CONJUNTO ACIONADO ELETRICAMENTE
			// posição vazia na lista
			produtosPassoAtual.add(null);

			// Caixa Comando Simples
			produtosPassoAtual.add(new Produto("004208-0", "Comando Simples", "Caixa de Comando Canalizada Taura", 0, 1,
					"UN", null, "caixa-de-comando-canalizada-taura.png"));

			// Motor Aberto
			produtosPassoAtual.add(new Produto("005040-7", "Motor Aberto", "Motor 1/2CV Mono-220/127 Aberto Eixo Inox", 0,
					1, "UN", null, "motor-aberto.png"));

			// Tabela Filtro
			List<Produto> listaComposicaoFiltro = new ArrayList<>();
			// Composition for the Filtro row at 31. With row 27 left null, rows 28–31 (comando,
			// motor, aerador, filtro) form the block Avançar adds when isTauraSelected is true.
			listaComposicaoFiltro.add(new Produto("000222-4", "Filtro Canalizada 500x70 (TNT)",
					"Filtro Canalizada 500x70 (TNT)", 0, 1, "UN", null, ""));

			// Aerador
			produtosPassoAtual.add(new Produto("003083-0", "Aerador", "Aerador Completo (Inox/Acrílico)", 0, 1, "UN",
					null, "aerador.png"));

			// Filtro em Aço Inox Unidade Final
			produtosPassoAtual.add(new Produto("127784-7", "Filtro", "Filtro em Aço Inox Unidade Final c/ Dreno", 0, 1,
					"UN", listaComposicaoFiltro, "filtro.png"));

			// Válvula da Retrolavagem Canalizada/Transferidor
			produtosPassoAtual.add(new Produto("130483-6", "Válvula da Retrolavagem Canalizada/Transferidor",
					"Válvula da Retrolavagem Canalizada/Transferidor", 0, 0, "UN", null, ""));

			// Tabela Válvula de Drenagem Curvada
			List<Produto> listaComposicaoValvula = new ArrayList<>();
			// Drain valve composition, row 33. Position 0 is the 50 mm collar and 1 the 75 mm
			// collar; Avançar fills the one matching the PVC diameter with quantDreno. Position 2
			// is the nipple, also set to quantDreno.
			listaComposicaoValvula.add(new Produto("ESP_001374-9", "Colar Tomada 50mm X 1/2''", "Colar Tomada 50mm X 1/2''", 0, 0,
					"UN", null, ""));
			listaComposicaoValvula.add(new Produto("ESP_127460-0", "Colar Tomada 75mm X 1/2''", "Colar Tomada 75mm X 1/2''", 0, 0,
					"UN", null, ""));
			listaComposicaoValvula
					.add(new Produto("002660-3", "Nípel de 1/2''", "Nípel de 1/2''", 0, 1, "UN", null, ""));

			// Válvula de Drenagem Curvada 16mm
			produtosPassoAtual.add(new Produto("ESP_132517-5", "Válvula de Drenagem Curvada 16mm",
					"Válvula de Drenagem Curvada 16mm", 0, 0, "UN", listaComposicaoValvula, ""));

			// Gancho Inox p/ Mangueira Leite
			produtosPassoAtual.add(new Produto("128443-6", "Gancho Inox p/ Mangueira do Leite Can/Resfr",
					"Gancho Inox p/ Mangueira do Leite Can/Resfr", 0, 0, "UN", null, ""));

			// Contenções
			// Tabela Contenções
			List<Produto> listaComposicaoContencao = new ArrayList<>();
			// One list shared by all 31 contenção rows (35–65). Position 0 is the fechamento em V
			// and positions 1 and 2 are the two pit ladders. Avançar sets these to 1 on the chosen
			// row, and because the list is shared, every contenção row then shows the same flags.
			listaComposicaoContencao.add(new Produto("002943-2", "Fechamento em V", "Fechamento em V", 0, 0, "UN", null, ""));
			listaComposicaoContencao.add(new Produto("003210-7", "Escada de Fosso com 2 Degraus",
					"Escada de Fosso com 2 Degraus", 0, 0, "UN", null, ""));
			listaComposicaoContencao.add(new Produto("003218-2", "Escada de Fosso com 3 Degraus",
					"Escada de Fosso com 3 Degraus", 0, 0, "UN", null, ""));

			// Contenção 2x2 tradicional
			produtosPassoAtual.add(new Produto("128050-3", "Contenção 2x2 Normal", "Contenção 2x2 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x3 tradicional
			produtosPassoAtual.add(new Produto("002334-5", "Contenção 2x3 Normal", "Contenção 2x3 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x4 tradicional
			produtosPassoAtual.add(new Produto("003488-6", "Contenção 2x4 Normal", "Contenção 2x4 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x5 tradicional
			produtosPassoAtual.add(new Produto("003398-7", "Contenção 2x5 Normal", "Contenção 2x5 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x6 tradicional
			produtosPassoAtual.add(new Produto("002177-6", "Contenção 2x6 Normal", "Contenção 2x6 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x7 tradicional
			produtosPassoAtual.add(new Produto("004523-3", "Contenção 2x7 Normal", "Contenção 2x7 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x8 tradicional
			produtosPassoAtual.add(new Produto("003038-4", "Contenção 2x8 Normal", "Contenção 2x8 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x9 tradicional
			produtosPassoAtual.add(new Produto("129387-7", "Contenção 2x9 Normal", "Contenção 2x9 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x10 tradicional
			produtosPassoAtual.add(new Produto("127565-8", "Contenção 2x10 Normal", "Contenção 2x10 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x11 tradicional
			produtosPassoAtual.add(new Produto("130153-5", "Contenção 2x11 Normal", "Contenção 2x11 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x12 tradicional
			produtosPassoAtual.add(new Produto("130154-3", "Contenção 2x12 Normal", "Contenção 2x12 Normal", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));

			// Contenções Especiais

			// Contenção 2x2 especial
			produtosPassoAtual.add(new Produto("001348-0", "Contenção 2x2 Especial", "Contenção 2x2 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x3 especial
			produtosPassoAtual.add(new Produto("004511-0", "Contenção 2x3 Especial", "Contenção 2x3 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x4 especial
			produtosPassoAtual.add(new Produto("004304-4", "Contenção 2x4 Especial", "Contenção 2x4 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x5 especial
			produtosPassoAtual.add(new Produto("004371-0", "Contenção 2x5 Especial", "Contenção 2x5 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x6 especial
			produtosPassoAtual.add(new Produto("005199-3", "Contenção 2x6 Especial", "Contenção 2x6 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x7 especial
			produtosPassoAtual.add(new Produto("130149-7", "Contenção 2x7 Especial", "Contenção 2x7 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x8 especial
			produtosPassoAtual.add(new Produto("004373-7", "Contenção 2x8 Especial", "Contenção 2x8 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x9 especial
			produtosPassoAtual.add(new Produto("130150-0", "Contenção 2x9 Especial", "Contenção 2x9 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x10 especial
			produtosPassoAtual.add(new Produto("003557-2", "Contenção 2x10 Especial", "Contenção 2x10 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x11 especial
			produtosPassoAtual.add(new Produto("130151-9", "Contenção 2x11 Especial", "Contenção 2x11 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));
			// Contenção 2x12 especial
			produtosPassoAtual.add(new Produto("130152-7", "Contenção 2x12 Especial", "Contenção 2x12 Especial", 0, 1,
					"UN", listaComposicaoContencao, "contencao.png"));

			// Contenção Auto-sustentável 2x4
			produtosPassoAtual.add(new Produto("131144-1", "Contenção 2x4 Auto-Sustentável",
					"Contenção 2x4 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));
			// Contenção Auto-sustentável 2x5
			produtosPassoAtual.add(new Produto("131145-0", "Contenção 2x5 Auto-Sustentável",
					"Contenção 2x5 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));
			// Contenção Auto-sustentável 2x6
			produtosPassoAtual.add(new Produto("131078-0", "Contenção 2x6 Auto-Sustentável",
					"Contenção 2x6 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));
			// Contenção Auto-sustentável 2x7
			produtosPassoAtual.add(new Produto("131146-8", "Contenção 2x7 Auto-Sustentável",
					"Contenção 2x7 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));
			// Contenção Auto-sustentável 2x8
			produtosPassoAtual.add(new Produto("131147-6", "Contenção 2x8 Auto-Sustentável",
					"Contenção 2x8 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));
			// Contenção Auto-sustentável 2x10
			produtosPassoAtual.add(new Produto("131077-1", "Contenção 2x10 Auto-Sustentável",
					"Contenção 2x10 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));
			// Contenção Auto-sustentável 2x11
			produtosPassoAtual.add(new Produto("131148-4", "Contenção 2x11 Auto-Sustentável",
					"Contenção 2x11 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));
			// Contenção Auto-sustentável 2x12
			produtosPassoAtual.add(new Produto("131076-3", "Contenção 2x12 Auto-Sustentável",
					"Contenção 2x12 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));
			// Contenção Auto-sustentável 2x16
			produtosPassoAtual.add(new Produto("131149-2", "Contenção 2x16 Auto-Sustentável",
					"Contenção 2x16 Auto-Sustentável", 0, 1, "UN", listaComposicaoContencao, "contencao.png"));

			// Contenção Existente
			produtosPassoAtual.add(new Produto("CONTEXIST", "Contenção já existente", "Contenção já existente", 0, 1,
					"UN", null, "contencao.png"));

			// MAQUINAS PARA ORDENHAR - UNIDADE FINAL
			// SE TAURA SELECIONADO
			if (isTauraSelected) {
				// Unidade Final Taura Acrilico 45l 50mm
				produtosPassoAtual.add(new Produto("002321-3", "Unidade Final TAURA Acrilico 45lts - 50MM",
						"Maq Ordenhar Unidade Final TAURA Acrilico 45lts - 50MM", 0, 1, "UN",
						produtosSelecionados.get(0).getComposicao(), "unidade-final-taura.png"));

				// Unidade Final Taura Acrilico 45l 75mm
				produtosPassoAtual.add(new Produto("132330-0", "Unidade Final TAURA Acrilico 45lts - 75MM",
						"Maq Ordenhar Unidade Final TAURA Acrilico 45lts - 75MM", 0, 1, "UN",
						produtosSelecionados.get(0).getComposicao(), "unidade-final-taura.png"));

				// Unidade Final Taura Acrilico 60l 50mm
				produtosPassoAtual.add(new Produto("132329-6", "Unidade Final TAURA Acrilico 60lts - 50MM",
						"Maq Ordenhar Unidade Final TAURA Acrilico 60lts - 50MM", 0, 1, "UN",
						produtosSelecionados.get(0).getComposicao(), "unidade-final-taura.png"));

				// Unidade Final Taura Acrilico 60l 75mm
				produtosPassoAtual.add(new Produto("132325-3", "Unidade Final TAURA Acrilico 60lts - 75MM",
						"Maq Ordenhar Unidade Final TAURA Acrilico 60lts - 75MM", 0, 1, "UN",
						produtosSelecionados.get(0).getComposicao(), "unidade-final-taura.png"));

				// Unidade Final Taura Inox 45l 50mm
				produtosPassoAtual.add(new Produto("132326-1", "Unidade Final TAURA Inox 45lts - 50MM",
						"Maq Ordenhar Unidade Final TAURA Inox 45lts - 50MM", 0, 1, "UN",
						produtosSelecionados.get(0).getComposicao(), "unidade-final-taura.png"));

				// Unidade Final Taura Inox 45l 75mm
				produtosPassoAtual.add(new Produto("132328-8", "Unidade Final TAURA Inox 45lts - 75MM",
						"Maq Ordenhar Unidade Final TAURA Inox 45lts - 75MM", 0, 1, "UN",
						produtosSelecionados.get(0).getComposicao(), "unidade-final-taura.png"));

				// Unidade Final Taura Inox 60l 50mm
				produtosPassoAtual.add(new Produto("132331-8", "Unidade Final TAURA Inox 60lts - 50MM",
						"Maq Ordenhar Unidade Final TAURA Inox 60lts - 50MM", 0, 1, "UN",
						produtosSelecionados.get(0).getComposicao(), "unidade-final-taura.png"));

				// Unidade Final Taura Inox 60l 75mm
				produtosPassoAtual.add(new Produto("132332-6", "Unidade Final TAURA Inox 60lts - 75MM",
						"Maq Ordenhar Unidade Final TAURA Inox 60lts - 75MM", 0, 1, "UN",
						produtosSelecionados.get(0).getComposicao(), "unidade-final-taura.png"));
			} else { // SE PLUS E AUTOMAÇÃO SELECIONADO

				// The unit variants are only added when soAutomacao is off. With soAutomacao set
				// and isTauraSelected clear, the list ends at row 66.
				if (!soAutomacao) {
					// Sets positions 6 and 7 of the step-1 unit's composition to 1 and 0 before
					// the variants are added. Every variant below gets that same list object. When
					// Avançar later switches them to 0 and 1 for the 60-litre or 75 mm cases, the
					// step-1 unit changes too.
					produtosSelecionados.get(0).getComposicao().get(6).setQuantSolicitada(1);
					produtosSelecionados.get(0).getComposicao().get(7).setQuantSolicitada(0);

					// The two codes checked here get a two-row tail. Any other step-1 unit gets
					// eight rows ordered acrílico 45, acrílico 60, inox 45, inox 60, each at 50 mm
					// then 75 mm. Avançar addresses them as size − 8 to size − 1, and the
					// isTauraSelected branch above builds its eight in the same order.
					if (produtosSelecionados.get(0).getCodigo().equals("132712-7")
							|| produtosSelecionados.get(0).getCodigo().equals("132900-6")) {
						// Unidade Final 100lts 1 Bomba
						produtosPassoAtual.add(new Produto("132712-7", "Unidade Final 100lts 1 Bomba",
								"Maq Ordenhar Unidade Final 100lts 1 Bomba", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-100lts.png"));

						// Unidade Final 100lts 2 Bomba
						produtosPassoAtual.add(new Produto("132900-6", "Unidade Final 100lts 2 Bomba",
								"Maq Ordenhar Unidade Final 100lts 2 Bomba", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-100lts.png"));
					} else {
						// Unidade Final Plus Acrilico 45
						produtosPassoAtual.add(new Produto("002674-3", "Unidade Final PLUS Acrilico 45lts - 50MM",
								"Máquina de Ordenhar Plus Acrilico 45lts - 50MM", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));

						// Unidade Final Plus Acrilico 45 75mm
						produtosPassoAtual.add(new Produto("131238-3", "Unidade Final PLUS Acrilico 45lts - 75MM",
								"Máquina de Ordenhar Plus Acrilico 45lts - 75MM", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));

						// Unidade Final Plus Acrilico 60
						produtosPassoAtual.add(new Produto("130554-9", "Unidade Final PLUS Acrilico 60lts - 50MM",
								"Máquina de Ordenhar Plus Acrilico 60lts - 50MM", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));

						// Unidade Final Plus Acrilico 60 75mm
						produtosPassoAtual.add(new Produto("130119-5", "Unidade Final PLUS Acrilico 60lts - 75MM",
								"Máquina de Ordenhar Plus Acrilico 60lts - 75MM", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));

						// Unidade Final Plus Inox 45
						produtosPassoAtual.add(new Produto("131236-7", "Unidade Final PLUS Inox 45lts - 50MM",
								"Máquina de Ordenhar Plus Inox 45lts - 50MM", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));

						// Unidade Final Plus Inox 45 75mm
						produtosPassoAtual.add(new Produto("131237-5", "Unidade Final PLUS Inox 45lts - 75MM",
								"Máquina de Ordenhar Plus Inox 45lts - 75MM", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));

						// Unidade Final Plus Inox 60
						produtosPassoAtual.add(new Produto("131239-1", "Unidade Final PLUS Inox 60lts - 50MM",
								"Máquina de Ordenhar Plus Inox 60lts - 50MM", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));

						// Unidade Final Plus Inox 60 75mm
						produtosPassoAtual.add(new Produto("131240-5", "Unidade Final PLUS Inox 60lts - 75MM",
								"Máquina de Ordenhar Plus Inox 60lts - 75MM", 0, 1, "UN",
								produtosSelecionados.get(0).getComposicao(), "unidade-final-plus.png"));
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();

			// This method runs on the worker thread when called from doInBackground. The error
			// dialog and the dialog disposal are therefore queued onto the event thread, where
			// Swing components must be used.
			SwingUtilities.invokeLater(new Runnable() {
				@Override
				public void run() {
					// This null assignment runs later, inside the queued Runnable. Until then
					// produtosPassoAtual still holds whatever entries were added before the
					// exception, and a caller reading it right after this method returns sees that
					// partial list. It comes before the modal dialog, whose event loop may run done().
					produtosPassoAtual = null;
					JOptionPane.showMessageDialog(null,
							"Problema ao formar a lista dos produtos deste passo; " + e.getMessage() + "!", "ERRO",
							JOptionPane.ERROR_MESSAGE);

					// done() disposes the same dialog again. Calling dispose on a window that is
					// already disposed has no further effect.
					dialogCarregando.dispose();
				}
			});
		}
	}

	/**
	 * Builds the whole step-2 screen on the event thread from produtosPassoAtual, quantConjuntos
	 * and the flags. It sets defaults first, then groups, layout and per-product locks, then runs
	 * the clamp recount and finally restores earlier choices. Every control is recreated on each
	 * call, so state between builds survives only in produtosSelecionados.
	 */
	private void montarTelaPasso2 () {
		try {
			// Clearing both inherited containers drops the previous step's components, and
			// updateUI refreshes their look before new content goes in.
			painelConteudoMestre.removeAll();
			painelConteudoMestre.updateUI();
			painelConteudo.removeAll();
			painelConteudo.updateUI();
			
			// A null list means the builder failed.
			if (produtosPassoAtual==null) { // SEM PRODUTOS, VOLTA PARA O PASSO 1
				// quantConjuntos is reset so step 1 starts without a count carried over from this
				// attempt.
				quantConjuntos = 0;
				Passo1Produto passo1 = new Passo1Produto(bt_home, bt_produto, bt_unfinal, bt_aquecedor, bt_cuba,
														 bt_conjuntos, bt_medicao, bt_unvacuo, bt_conforto, bt_fim);
				passo1.configurarPasso1Produto();
			} else {
				// Title bar for the step. It is white on a light blue band, sized to the same
				// width as the scroll area below.
				lbtitulo = new JLabel("Passo 2/8:  UNIDADE FINAL", SwingConstants.CENTER);
				lbtitulo.setFont(new Font("Arial", Font.BOLD, 20));
				lbtitulo.setForeground(Color.white);
				lbtitulo.setBackground(new Color(72, 175, 201));
				lbtitulo.setOpaque(true);
				// Width largura − 50 matches scrollConteudo, so the title and the content line up.
				lbtitulo.setPreferredSize(new Dimension(largura - 50, 45));

				// Metre choices are the strings "6", "12" … "96"; the next value, 102, fails the
				// loop test. Each tube spinner gets its own model over this list, and any setValue
				// on those spinners must pass one of these exact strings.
				List<String> quant = new ArrayList<>();
				for (int i = 6; i <= 100; i += 6){
					quant.add(i+"");
				}

				SpinnerListModel modelInox50 = new SpinnerListModel( quant ); // CRIA O SPINNER DA TUBULACAO DE INOX DE LEITE
				SpinnerListModel modelInox75 = new SpinnerListModel( quant ); 
				SpinnerListModel modelInoxAgua38 = new SpinnerListModel( quant ); // CRIA O SPINNER DA TUBULACAO DE INOX DE AGUA 38mm
				SpinnerListModel modelInoxAgua50 = new SpinnerListModel( quant ); // CRIA O SPINNER DA TUBULACAO DE INOX DE AGUA 50mm
				SpinnerListModel modelFiltro75 = new SpinnerListModel( quant ); 
				SpinnerListModel modelPVC50 = new SpinnerListModel( quant );
				SpinnerListModel modelPVC75 = new SpinnerListModel( quant );
				
				// Kit quantities "1" to "100". calcularAbracadeiras writes totals plus one, and
				// SpinnerListModel rejects any value outside the list with
				// IllegalArgumentException, so a clamp total above 99 cannot be shown.
				List<String> quantKits = new ArrayList<>();
				for (int i = 1; i <= 100; i ++){
					quantKits.add(i+"");
				}
				// Four separate models over one list, so each spinner keeps its own current value.
				SpinnerListModel modelSuportes = new SpinnerListModel( quantKits );
				SpinnerListModel modelAbracadeira38mm = new SpinnerListModel( quantKits );
				SpinnerListModel modelAbracadeira50mm = new SpinnerListModel( quantKits );
				SpinnerListModel modelAbracadeira75mm = new SpinnerListModel( quantKits );
				
				lbTituloBalao = new JLabel("Balão do Leite");
				lbTituloBalao.setFont(new Font("",Font.BOLD,14));
				lbTituloEspacamento = new JLabel("Espaçamento");
				lbTituloEspacamento.setFont(new Font("",Font.BOLD,14));
				lbTituloTubulacaoInoxLeite = new JLabel("Tubulação Inox do Leite");
				lbTituloTubulacaoInoxLeite.setFont(new Font("",Font.BOLD,14));
				lbTituloTubulacaoInoxAgua = new JLabel("Tubulação Inox da Água");
				lbTituloTubulacaoInoxAgua.setFont(new Font("",Font.BOLD,14));
				lbTituloTubulacaoPVC = new JLabel("Tubulação PVC");
				lbTituloTubulacaoPVC.setFont(new Font("",Font.BOLD,14));
				lbTituloLavador = new JLabel("Lavador");
				lbTituloFiltroLinha = new JLabel("Filtro de Linha");
				lbTituloFiltroLinha.setFont(new Font("",Font.BOLD,14));
				lbTituloEntradasLeiteInox180 = new JLabel("Entradas de Leite Inox 180°");
				lbTituloEntradasLeiteInox180.setFont(new Font("",Font.BOLD,14));
				lbTituloEntradaAguaInoxReta = new JLabel("Entradas de Água Inox Reta");
				lbTituloEntradaAguaInoxReta.setFont(new Font("",Font.BOLD,14));
				lbTituloLavador.setFont(new Font("",Font.BOLD,14));
				lbTituloContencao  = new JLabel("Contenção");
				lbTituloContencao.setFont(new Font("",Font.BOLD,14));
				lbTituloKitSuporte = new JLabel("Kit Suporte de Tubulação");
				lbTituloKitSuporte.setFont(new Font("",Font.BOLD,14));
				
				// No balão radio is selected yet. Once the step-1 unit and quantConjuntos have
				// been checked, montarTelaPasso2 selects one further down, or none for the locked
				// codes.
				rbBalaoInox45lt = new JRadioButton("Inox 45 Lts");
				rbBalaoInox45lt.setFont(new Font("",Font.PLAIN,14));
				rbBalaoInox45lt.setSelected(false);
				// Every control on the screen uses this object as its listener, so actionPerformed
				// must identify each source by reference.
				rbBalaoInox45lt.addActionListener(this);
				rbBalaoInox60lt = new JRadioButton("Inox 60 Lts");
				rbBalaoInox60lt.setFont(new Font("",Font.PLAIN,14));
				rbBalaoInox60lt.setSelected(false);
				rbBalaoInox60lt.addActionListener(this);
				rbBalaoAcrilico45lt = new JRadioButton("Acrílico 45 Lts");
				rbBalaoAcrilico45lt.setFont(new Font("",Font.PLAIN,14));
				rbBalaoAcrilico45lt.addActionListener(this);
				rbBalaoAcrilico60lt = new JRadioButton("Acrílico 60 Lts");
				rbBalaoAcrilico60lt.setFont(new Font("",Font.PLAIN,14));
				rbBalaoAcrilico60lt.setSelected(false);
				rbBalaoAcrilico60lt.addActionListener(this);

				rbTubulacaoInoxLeiteSim = new JRadioButton("Sim");
				rbTubulacaoInoxLeiteSim.setFont(new Font("",Font.PLAIN,14));
				// Leite tubing defaults to Sim at 50 mm, so only the 50 mm metre spinner starts
				// enabled.
				rbTubulacaoInoxLeiteSim.setSelected(true);
				rbTubulacaoInoxLeiteSim.addActionListener(this);
				rbTubulacaoInoxLeiteNao = new JRadioButton("Não");
				rbTubulacaoInoxLeiteNao.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoInoxLeiteNao.setSelected(false);
				rbTubulacaoInoxLeiteNao.addActionListener(this);
				
				lbQuantTubulacaoInoxLeite50mm = new JLabel("Mt:");
				lbQuantTubulacaoInoxLeite50mm.setFont(new Font("",Font.PLAIN,14));
				lbQuantTubulacaoInoxLeite75mm = new JLabel("Mt:");
				lbQuantTubulacaoInoxLeite75mm.setFont(new Font("",Font.PLAIN,14));
				// The spinner heights of 7 are minimum preferred sizes; MigLayout grows each row
				// to fit its radio beside it.
				spQuantTubulacaoInoxLeite50mm = new JSpinner (modelInox50);
				spQuantTubulacaoInoxLeite50mm.setPreferredSize(new Dimension (50,7));
				spQuantTubulacaoInoxLeite50mm.setEnabled(true);
				spQuantTubulacaoInoxLeite75mm = new JSpinner (modelInox75);
				spQuantTubulacaoInoxLeite75mm.setPreferredSize(new Dimension (50,7));
				spQuantTubulacaoInoxLeite75mm.setEnabled(false);
				
				rbTubulacaoInoxAguaSim = new JRadioButton("Sim");
				rbTubulacaoInoxAguaSim.setFont(new Font("",Font.PLAIN,14));
				// Água tubing defaults to Sim at 38 mm; its 50 mm spinner starts disabled.
				rbTubulacaoInoxAguaSim.setSelected(true);
				rbTubulacaoInoxAguaSim.addActionListener(this);
				rbTubulacaoInoxAguaNao = new JRadioButton("Não");
				rbTubulacaoInoxAguaNao.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoInoxAguaNao.setSelected(false);
				rbTubulacaoInoxAguaNao.addActionListener(this);
				
				lbQuantTubulacaoInoxAgua38mm = new JLabel("Mt:");
				lbQuantTubulacaoInoxAgua38mm.setFont(new Font("",Font.PLAIN,14));
				lbQuantTubulacaoInoxAgua50mm = new JLabel("Mt:");
				lbQuantTubulacaoInoxAgua50mm.setFont(new Font("",Font.PLAIN,14));
				spQuantTubulacaoInoxAgua38mm = new JSpinner (modelInoxAgua38);
				spQuantTubulacaoInoxAgua38mm.setPreferredSize(new Dimension (50,7));
				spQuantTubulacaoInoxAgua50mm = new JSpinner (modelInoxAgua50);
				spQuantTubulacaoInoxAgua50mm.setPreferredSize(new Dimension (50,7));
				spQuantTubulacaoInoxAgua50mm.setEnabled(false);
								
				rbTubulacaoPVCSim = new JRadioButton("Sim");
				rbTubulacaoPVCSim.setFont(new Font("",Font.PLAIN,14));
				// PVC defaults to Sim at 50 mm; the 75 mm spinner starts disabled.
				rbTubulacaoPVCSim.setSelected(true);
				rbTubulacaoPVCSim.addActionListener(this);
				rbTubulacaoPVCNao = new JRadioButton("Não");
				rbTubulacaoPVCNao.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoPVCNao.setSelected(false);
				rbTubulacaoPVCNao.addActionListener(this);
				lbQuantTubulacaoPVC50mm = new JLabel("Mt:");
				lbQuantTubulacaoPVC50mm.setFont(new Font("",Font.PLAIN,14));
				lbQuantTubulacaoPVC75mm = new JLabel("Mt:");
				lbQuantTubulacaoPVC75mm.setFont(new Font("",Font.PLAIN,14));
				spQuantTubulacaoPVC50mm = new JSpinner (modelPVC50);
				spQuantTubulacaoPVC50mm.setPreferredSize(new Dimension (50,7));
				spQuantTubulacaoPVC75mm = new JSpinner (modelPVC75);
				spQuantTubulacaoPVC75mm.setPreferredSize(new Dimension (50,7));
				spQuantTubulacaoPVC75mm.setEnabled(false);
				
				rbFiltroLinhaSim = new JRadioButton("Sim");
				rbFiltroLinhaSim.setFont(new Font("",Font.PLAIN,14));
				// With isTauraSelected the filter starts at Não, with its diameter radio and
				// spinner disabled and no picture. In all other cases it starts at Sim.
				if (!isTauraSelected){ // SE NAO FOR TAURA, DEIXA MARCADO O SIM
					rbFiltroLinhaSim.setSelected(true);
				}
				rbFiltroLinhaSim.addActionListener(this);
				rbFiltroLinhaNao = new JRadioButton("Não");
				rbFiltroLinhaNao.setFont(new Font("",Font.PLAIN,14));
				rbFiltroLinhaNao.addActionListener(this);
				if (isTauraSelected) {
					rbFiltroLinhaNao.setSelected(true);
				}
				
				lbQuantTubulacaoFiltroLinha75mm = new JLabel("Mt:");
				lbQuantTubulacaoFiltroLinha75mm.setFont(new Font("",Font.PLAIN,14));
				
				spQuantTubulacaoFiltroLinha75mm = new JSpinner (modelFiltro75);
				spQuantTubulacaoFiltroLinha75mm.setPreferredSize(new Dimension (50,7));
				if (isTauraSelected) {
					spQuantTubulacaoFiltroLinha75mm.setEnabled(false);
				}
				
				rbTubulacaoInoxLeite50mm = new JRadioButton("50mm");
				rbTubulacaoInoxLeite50mm.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoInoxLeite50mm.setSelected(true);
				rbTubulacaoInoxLeite50mm.addActionListener(this);
				rbTubulacaoInoxLeite75mm = new JRadioButton("75mm");
				rbTubulacaoInoxLeite75mm.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoInoxLeite75mm.setSelected(false);
				rbTubulacaoInoxLeite75mm.addActionListener(this);
				lbNaoTubulacaoInoxLeite = new JLabel("Diâmetro de tubo a ser usado:");
				lbNaoTubulacaoInoxLeite.setFont(new Font("",Font.PLAIN,14));
				// The Não-side diameter radios are not in a panel yet. They are added when Não is
				// chosen (or forced by soAutomacao), with 50 mm as their default.
				rbNaoTubulacaoInoxLeite50mm = new JRadioButton("50mm");
				rbNaoTubulacaoInoxLeite50mm.setFont(new Font("",Font.PLAIN,14));
				rbNaoTubulacaoInoxLeite50mm.setSelected(true);
				rbNaoTubulacaoInoxLeite50mm.addActionListener(this);
				rbNaoTubulacaoInoxLeite75mm = new JRadioButton("75mm");
				rbNaoTubulacaoInoxLeite75mm.setFont(new Font("",Font.PLAIN,14));
				rbNaoTubulacaoInoxLeite75mm.setSelected(false);
				rbNaoTubulacaoInoxLeite75mm.addActionListener(this);
	
				rbTubulacaoInoxAgua38mm = new JRadioButton("38mm");
				rbTubulacaoInoxAgua38mm.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoInoxAgua38mm.setSelected(true);
				rbTubulacaoInoxAgua38mm.addActionListener(this);
				rbTubulacaoInoxAgua50mm = new JRadioButton("50mm");
				rbTubulacaoInoxAgua50mm.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoInoxAgua50mm.setSelected(false);
				rbTubulacaoInoxAgua50mm.addActionListener(this);
				// Starts disabled because the leite default is 50 mm. The handlers enable it with
				// a 75 mm leite line or when leite tubing is declined.
				rbTubulacaoInoxAgua50mm.setEnabled(false);
				lbNaoTubulacaoInoxAgua = new JLabel("Diâmetro de tubo a ser usado:");			
				lbNaoTubulacaoInoxAgua.setFont(new Font("",Font.PLAIN,14));
				rbNaoTubulacaoInoxAgua38mm = new JRadioButton("38,1mm");
				rbNaoTubulacaoInoxAgua38mm.setFont(new Font("",Font.PLAIN,14));
				rbNaoTubulacaoInoxAgua38mm.setSelected(true);
				rbNaoTubulacaoInoxAgua50mm = new JRadioButton("50mm");
				rbNaoTubulacaoInoxAgua50mm.setFont(new Font("",Font.PLAIN,14));
				rbNaoTubulacaoInoxAgua50mm.setSelected(false);
				
				rbTubulacaoPVC50mm = new JRadioButton("50mm");
				rbTubulacaoPVC50mm.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoPVC50mm.setSelected(true);
				rbTubulacaoPVC50mm.addActionListener(this);
				rbTubulacaoPVC75mm = new JRadioButton("75mm");
				rbTubulacaoPVC75mm.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoPVC75mm.setSelected(false);
				rbTubulacaoPVC75mm.addActionListener(this);
				lbNaoTubulacaoPVC = new JLabel("Diâmetro de tubo a ser usado:");
				lbNaoTubulacaoPVC.setFont(new Font("",Font.PLAIN,14));			
				rbNaoTubulacaoPVC50mm = new JRadioButton("50mm");
				rbNaoTubulacaoPVC50mm.setFont(new Font("",Font.PLAIN,14));
				rbNaoTubulacaoPVC50mm.setSelected(true);
				rbNaoTubulacaoPVC75mm = new JRadioButton("75mm");
				rbNaoTubulacaoPVC75mm.setFont(new Font("",Font.PLAIN,14));
				rbNaoTubulacaoPVC75mm.setSelected(false);
				
				// Default metres are one 6 m length per 5 conjuntos, rounded up, plus one more
				// length on linha baixa. For example, 12 conjuntos give 6 × 3 = 18 m, or 24 m on
				// linha baixa. A result outside 6–96 makes setValue throw, and the outer catch
				// reports it.
				int mtTubos115 = 6 * (int) Math.ceil((float)quantConjuntos/5.0); // CALCULA A QUANTIDADE DE METROS DE TUBO
				if (isLinhaBaixa){
					mtTubos115 += 6;
				}
				
				// JA PREENCHE A QUANTIDADE DE METROS DE TUBO NO SPINNER 
				spQuantTubulacaoInoxLeite50mm.setValue(mtTubos115+"");
				spQuantTubulacaoInoxLeite75mm.setValue(mtTubos115+"");
				spQuantTubulacaoInoxAgua38mm.setValue(mtTubos115+"");
				spQuantTubulacaoInoxAgua50mm.setValue(mtTubos115+"");
				spQuantTubulacaoFiltroLinha75mm.setValue(mtTubos115+"");
				spQuantTubulacaoPVC50mm.setValue(mtTubos115+"");
				spQuantTubulacaoPVC75mm.setValue(mtTubos115+"");

				// Both inlet sections default to Sim, with the smaller diameter selected to match
				// the default tubing.
				rbEntradasLeiteInox180Sim = new JRadioButton("Sim");
				rbEntradasLeiteInox180Sim.setFont(new Font("",Font.PLAIN,14));
				rbEntradasLeiteInox180Sim.setSelected(true);
				rbEntradasLeiteInox180Sim.addActionListener(this);
				rbEntradasLeiteInox180Nao = new JRadioButton("Não");
				rbEntradasLeiteInox180Nao.setFont(new Font("",Font.PLAIN,14));
				rbEntradasLeiteInox180Nao.setSelected(false);
				rbEntradasLeiteInox180Nao.addActionListener(this);
				
				rbEntradasAguaInoxRetaSim = new JRadioButton("Sim");
				rbEntradasAguaInoxRetaSim.setFont(new Font("",Font.PLAIN,14));
				rbEntradasAguaInoxRetaSim.setSelected(true);
				rbEntradasAguaInoxRetaSim.addActionListener(this);
				rbEntradasAguaInoxRetaNao = new JRadioButton("Não");
				rbEntradasAguaInoxRetaNao.setFont(new Font("",Font.PLAIN,14));
				rbEntradasAguaInoxRetaNao.setSelected(false);
				rbEntradasAguaInoxRetaNao.addActionListener(this);
				
				rbLavadorNao = new JRadioButton("Não");
				rbLavadorNao.setFont(new Font("",Font.PLAIN,14));
				rbLavadorNao.setSelected(false);
				rbLavadorNao.addActionListener(this);
				
				// The filter's single 75 mm radio starts selected. With isTauraSelected it is
				// disabled along with the spinner.
				rbTubulacaoFiltroLinha75mm = new JRadioButton("75mm");
				rbTubulacaoFiltroLinha75mm.setFont(new Font("",Font.PLAIN,14));
				rbTubulacaoFiltroLinha75mm.setSelected(true);
				rbTubulacaoFiltroLinha75mm.addActionListener(this);
				if (isTauraSelected) {
					rbTubulacaoFiltroLinha75mm.setEnabled(false);
				}

				// Labels show the inlet count, quantConjuntos + 1 (5 conjuntos give 6 UN). This
				// matches the quantity built into rows 13–16.
				rbEntradasLeiteInox18050mm = new JRadioButton("50mm ("+(quantConjuntos+1)+" UN)");
				rbEntradasLeiteInox18050mm.setFont(new Font("",Font.PLAIN,14));
				rbEntradasLeiteInox18050mm.setSelected(true);
				rbEntradasLeiteInox18050mm.addActionListener(this);
				rbEntradasLeiteInox18075mm = new JRadioButton("75mm ("+(quantConjuntos+1)+" UN)");
				rbEntradasLeiteInox18075mm.setFont(new Font("",Font.PLAIN,14));
				rbEntradasLeiteInox18075mm.setSelected(false);
				rbEntradasLeiteInox18075mm.addActionListener(this);
				// The 75 mm leite inlet starts disabled because the leite default is 50 mm.
				rbEntradasLeiteInox18075mm.setEnabled(false);
				rbEntradasAguaInoxReta38mm = new JRadioButton("38mm ("+(quantConjuntos+1)+" UN)");
				rbEntradasAguaInoxReta38mm.setFont(new Font("",Font.PLAIN,14));
				rbEntradasAguaInoxReta38mm.setSelected(true);
				rbEntradasAguaInoxReta38mm.addActionListener(this);
				rbEntradasAguaInoxReta50mm = new JRadioButton("50mm ("+(quantConjuntos+1)+" UN)");
				rbEntradasAguaInoxReta50mm.setFont(new Font("",Font.PLAIN,14));
				rbEntradasAguaInoxReta50mm.setSelected(false);
				rbEntradasAguaInoxReta50mm.addActionListener(this);
				rbEntradasAguaInoxReta50mm.setEnabled(false);
				
				// On linha baixa Avançar raises the chosen inlet row to quantConjuntos + 2, so
				// these labels match the quantity ordered.
				if (isLinhaBaixa){
					rbEntradasLeiteInox18050mm.setText("50mm ("+(quantConjuntos+2)+" UN)");
					rbEntradasLeiteInox18075mm.setText("75mm ("+(quantConjuntos+2)+" UN)");
					rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+2)+" UN)");
					rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+2)+" UN)");
				}

				rbLavadorSim = new JRadioButton("Sim");
				rbLavadorSim.setFont(new Font("",Font.PLAIN,14));
				rbLavadorSim.setSelected(true);
				rbLavadorSim.addActionListener(this);
				// The washer count equals quantConjuntos, matching the quantity built into rows
				// 17–19.
				rbLavadorPeDeGalinha = new JRadioButton("Pé de Galinha Montado ("+quantConjuntos+" UN)");
				rbLavadorPeDeGalinha.setFont(new Font("",Font.PLAIN,14));
				rbLavadorPeDeGalinha.setSelected(true);
				rbLavadorPeDeGalinha.addActionListener(this);
				rbLavadorVela = new JRadioButton("Lavador Vela ("+quantConjuntos+" UN)");
				rbLavadorVela.setFont(new Font("",Font.PLAIN,14));
				rbLavadorVela.addActionListener(this);
				rbLavadorVelaInox = new JRadioButton("Lavador Vela Inox ("+quantConjuntos+" UN)");
				rbLavadorVelaInox.setFont(new Font("",Font.PLAIN,14));
				rbLavadorVelaInox.addActionListener(this);

				// Contenção defaults to Sim, type Normal. A single conjunto switches it to Não
				// near the end of the build.
				rbContencaoSim = new JRadioButton("Sim");
				rbContencaoSim.setFont(new Font("",Font.PLAIN,14));
				rbContencaoSim.setSelected(true);
				rbContencaoSim.addActionListener(this);
				rbContencaoNao = new JRadioButton("Não");
				rbContencaoNao.setFont(new Font("",Font.PLAIN,14));
				rbContencaoNao.addActionListener(this);
				groupRBContencaoSimNao = new ButtonGroup();
				groupRBContencaoSimNao.add(rbContencaoSim);
				groupRBContencaoSimNao.add(rbContencaoNao);
				groupRBContencao = new ButtonGroup();
				rbContencaoNormal = new JRadioButton("Normal 2x");
				rbContencaoNormal.setFont(new Font("",Font.PLAIN,14));
				rbContencaoNormal.setSelected(true);
				rbContencaoNormal.addActionListener(this);
				groupRBContencao.add(rbContencaoNormal);
				rbContencaoEspecial = new JRadioButton("Especial 2x");
				rbContencaoEspecial.setFont(new Font("",Font.PLAIN,14));
				rbContencaoEspecial.addActionListener(this);
				groupRBContencao.add(rbContencaoEspecial);
				rbContencaoAutoSustentavel = new JRadioButton("Auto-Sustentável 2x");
				rbContencaoAutoSustentavel.setFont(new Font("",Font.PLAIN,14));
				rbContencaoAutoSustentavel.addActionListener(this);
				groupRBContencao.add(rbContencaoAutoSustentavel);

				List<String> quantContencaoNormal  = new ArrayList<>();
				List<String> quantContencaoEspecial = new ArrayList<>();
				List<String> quantContencaoAutoSustentavel = new ArrayList<>();
				// One pass over 2–16 fills the three allowed-size lists: Normal gets 2–8, 10 and
				// 12; Especial 2–6, 8, 10 and 12; Auto-Sustentável 4–8, 10–12 and 16. Each value
				// has a matching contenção row.
				for (int i = 2; i <= 16; i++) {
					if (i != 9 && i !=11 && i <= 12)// NAO PERMITE QUANT 9, 11 NEM > 12
						quantContencaoNormal.add(i+"");
					if (i != 7 && i != 9 && i != 11 && i <= 12) 
						quantContencaoEspecial.add(i+"");
					if (i != 2 && i != 3 && i != 9 && i != 13 && i != 14 && i != 15)
						quantContencaoAutoSustentavel.add(i+"");
				}

				SpinnerListModel modelContencaoNormal = new SpinnerListModel( quantContencaoNormal );
				SpinnerListModel modelContencaoEspecial = new SpinnerListModel( quantContencaoEspecial );
				SpinnerListModel modelContencaoAutoSustentavel = new SpinnerListModel( quantContencaoAutoSustentavel );

				// Each type gets its own spinner over its own list, so switching type keeps each
				// type's last size.
				spQuantContencaoNormal = new JSpinner (modelContencaoNormal);
				spQuantContencaoNormal.setPreferredSize(new Dimension (50,7));

				spQuantContencaoEspecial = new JSpinner (modelContencaoEspecial);
				spQuantContencaoEspecial.setPreferredSize(new Dimension (50,7));

				spQuantContencaoAutoSustentavel = new JSpinner (modelContencaoAutoSustentavel);
				spQuantContencaoAutoSustentavel.setPreferredSize(new Dimension (50,7));				
				// The default contenção size starts from the number of conjuntos.
				int quantContencao = quantConjuntos; 						
				if (isLinhaBaixa) { // SE FOR LINHA BAIXA, USA A METADE ARREDONDADA PARA CIMA
					// An exact half is kept and any other is rounded up: 8 conjuntos give 4, and 7
					// give 4 as well.
					float quantContencaoAux = (float)quantContencao/2;
					if (quantContencaoAux == Math.floor(quantContencaoAux) && !Double.isInfinite(quantContencaoAux)) {
						quantContencao = (int)quantContencaoAux;
					} else {
						quantContencao = (int) Math.ceil((float)quantContencao/2);
					}
				}				
				if (quantContencao == 1) quantContencao = 2; // NAO PERMITE QUANT 1
				if (quantContencao == 9) quantContencao = 10; // NAO PERMITE QUANT 9
				// Saved before the 11 and above-12 clamps, which only Normal and Especial need.
				// Auto-Sustentável uses this saved value later because it does offer 11 and sizes
				// above 12.
				int quantContencaoAux = quantContencao;
				if (quantContencao == 11) quantContencao = 12; // NAO PERMITE QUANT 11
				if (quantContencao > 12) quantContencao = 12; // SE > 12, PASSA ESSE VALOR COMO 12
				spQuantContencaoNormal.setValue(quantContencao+"");
				// Especial has no size 7, so it gets 8, while the saved value keeps 7 for
				// Auto-Sustentável.
				if (quantContencao == 7) { // NAO PERMITE QUANT 7
					quantContencaoAux = 7;
					quantContencao = 8;
				}
				// Worked through: 11 conjuntos give Normal 12, Especial 12 and Auto-Sustentável
				// 11; 14 give 12, 12 and 16; 3 give 3, 3 and 4.
				spQuantContencaoEspecial.setValue((quantContencao)+"");
				// Only the selected type's spinner stays enabled; Normal is the default type.
				spQuantContencaoEspecial.setEnabled(false);
				quantContencao = quantContencaoAux;
				if (quantContencao < 4) quantContencao = 4; // NAO PERMITE < 4
				// Sizes above 12 map to 16, the only Auto-Sustentável size beyond 12.
				if (quantContencao > 12) quantContencao = 16; // SE > 12, PASSA ESSE VALOR COMO 16
				spQuantContencaoAutoSustentavel.setValue((quantContencao)+"");
				spQuantContencaoAutoSustentavel.setEnabled(false);
				
				// Listeners are attached after the defaults are set, so the setValue calls above
				// do not trigger a support recount.
				spQuantContencaoNormal.addChangeListener( new SpinnerListener( ) );
				spQuantContencaoEspecial.addChangeListener( new SpinnerListener( ) );
				spQuantContencaoAutoSustentavel.addChangeListener( new SpinnerListener( ) );
				
				// All three accessory boxes start unticked. Avançar adds an accessory only for a
				// ticked box.
				checkFechamentoVContencao = new JCheckBox("Fechamento em V");
				checkFechamentoVContencao.setFont(new Font("",Font.PLAIN,14));
				checkEscadaFosso2Degraus = new JCheckBox("Escada de Fosso 2 Degraus");
				checkEscadaFosso2Degraus.setFont(new Font("",Font.PLAIN,14));
				checkEscadaFosso3Degraus = new JCheckBox("Escada de Fosso 3 Degraus");
				checkEscadaFosso3Degraus.setFont(new Font("",Font.PLAIN,14));

				// Spacing defaults to 1,15 m, matching the 5-conjuntos-per-length metre default
				// computed above.
				rbContencaoEspac115 = new JRadioButton("Ordenha Convencional 1,15 Mt");
				rbContencaoEspac115.setFont(new Font("",Font.PLAIN,14));
				rbContencaoEspac115.setSelected(true);
				rbContencaoEspac115.addActionListener(this);
				rbContencaoEspac080 = new JRadioButton("Ordenha Por Trás 0,80 Mt");
				rbContencaoEspac080.setFont(new Font("",Font.PLAIN,14));
				rbContencaoEspac080.addActionListener(this);
				// The spacing radios get their own group, so choosing a spacing never clears the
				// contenção type.
				groupRBEspacContencao = new ButtonGroup();				
				groupRBEspacContencao.add(rbContencaoEspac115);
				groupRBEspacContencao.add(rbContencaoEspac080);

				// All four balões share one group. Montar selects one of them below, and the
				// locked codes leave the group empty.
				groupRBBalao = new ButtonGroup(); // AGRUPAR E PREENCHER O NOVO GRUPO DE RADIO BUTTONS
				groupRBBalao.add(rbBalaoAcrilico45lt);
				groupRBBalao.add(rbBalaoAcrilico60lt);
				groupRBBalao.add(rbBalaoInox45lt);
				groupRBBalao.add(rbBalaoInox60lt);

				groupRBTubulacaoInoxLeite = new ButtonGroup(); // AGRUPAR E PREENCHER O NOVO GRUPO DE RADIO BUTTONS
				groupRBTubulacaoInoxLeite.add(rbTubulacaoInoxLeiteSim);
				groupRBTubulacaoInoxLeite.add(rbTubulacaoInoxLeiteNao);
				groupRBTubulacaoInoxLeitemm = new ButtonGroup();
				groupRBTubulacaoInoxLeitemm.add(rbTubulacaoInoxLeite50mm);
				groupRBTubulacaoInoxLeitemm.add(rbTubulacaoInoxLeite75mm);
				groupRBNaoTubulacaoInoxLeite = new ButtonGroup();
				groupRBNaoTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite50mm);
				groupRBNaoTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite75mm);
				groupRBTubulacaoInoxAgua = new ButtonGroup();
				groupRBTubulacaoInoxAgua.add(rbTubulacaoInoxAguaSim);
				groupRBTubulacaoInoxAgua.add(rbTubulacaoInoxAguaNao);
				groupRBTubulacaoInoxAguamm = new ButtonGroup();
				groupRBTubulacaoInoxAguamm.add(rbTubulacaoInoxAgua38mm);
				groupRBTubulacaoInoxAguamm.add(rbTubulacaoInoxAgua50mm);
				groupRBNaoTubulacaoInoxAgua = new ButtonGroup();
				groupRBNaoTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua38mm);
				groupRBNaoTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua50mm);
				groupRBTubulacaoPVC = new ButtonGroup();
				groupRBTubulacaoPVC.add(rbTubulacaoPVCSim);
				groupRBTubulacaoPVC.add(rbTubulacaoPVCNao);
				groupRBTubulacaoPVCmm = new ButtonGroup();
				groupRBTubulacaoPVCmm.add(rbTubulacaoPVC50mm);
				groupRBTubulacaoPVCmm.add(rbTubulacaoPVC75mm);
				groupRBNaoTubulacaoPVC = new ButtonGroup();
				groupRBNaoTubulacaoPVC.add(rbNaoTubulacaoPVC50mm);
				groupRBNaoTubulacaoPVC.add(rbNaoTubulacaoPVC75mm);
				// Sim/Não for the filter. Avançar adds row 26 only for Sim and null otherwise.
				groupRBFiltroLinha = new ButtonGroup();
				groupRBFiltroLinha.add(rbFiltroLinhaSim);
				groupRBFiltroLinha.add(rbFiltroLinhaNao);
				groupRBFiltroLinhamm = new ButtonGroup();
				groupRBFiltroLinhamm.add(rbTubulacaoFiltroLinha75mm);
				
				groupRBEntradaLeiteInox180 = new ButtonGroup();
				groupRBEntradaLeiteInox180.add(rbEntradasLeiteInox180Sim);
				groupRBEntradaLeiteInox180.add(rbEntradasLeiteInox180Nao);
				groupRBEntradasLeiteInox180mm = new ButtonGroup();
				groupRBEntradasLeiteInox180mm.add(rbEntradasLeiteInox18050mm);
				groupRBEntradasLeiteInox180mm.add(rbEntradasLeiteInox18075mm);
				
				groupRBEntradasAguaInoxReta = new ButtonGroup();
				groupRBEntradasAguaInoxReta.add(rbEntradasAguaInoxRetaSim);
				groupRBEntradasAguaInoxReta.add(rbEntradasAguaInoxRetaNao);
				groupRBEntradasAguaInoxRetamm = new ButtonGroup();
				groupRBEntradasAguaInoxRetamm.add(rbEntradasAguaInoxReta38mm);
				groupRBEntradasAguaInoxRetamm.add(rbEntradasAguaInoxReta50mm);
				groupRBLavador = new ButtonGroup();
				groupRBLavador.add(rbLavadorSim);
				groupRBLavador.add(rbLavadorNao);
				// The three washer types share a group separate from Sim/Não, so the type survives
				// a Não and Sim round trip.
				groupRBLavadorTipo = new ButtonGroup();
				groupRBLavadorTipo.add(rbLavadorPeDeGalinha);
				groupRBLavadorTipo.add(rbLavadorVela);
				groupRBLavadorTipo.add(rbLavadorVelaInox);
		
				// KITS DE SUPORTES
				checkSuporteUniversal = new JCheckBox ("Suporte Universal - Quant:");
				checkSuporteUniversal.setFont(new Font("", Font.PLAIN, 14));
				checkSuporteUniversal.setSelected(true);
				checkSuporteUniversal.addActionListener(this);
				spQuantSuporteUniversal = new JSpinner (modelSuportes);
				spQuantSuporteUniversal.setPreferredSize(new Dimension (50,7));
				// The initial 2 is set before SpinnerListenerSuporte is attached, so it triggers
				// no clamp recount. Near the end of the build it is replaced by a value derived
				// from the contenção size.
				spQuantSuporteUniversal.setValue("2");
				spQuantSuporteUniversal.addChangeListener(new SpinnerListenerSuporte());
				checkAbracadeiraInjetada38mm = new JCheckBox ("Abraçadeira Injetada 38mm - Quant:");
				checkAbracadeiraInjetada38mm.setFont(new Font("", Font.PLAIN, 14));
				checkAbracadeiraInjetada38mm.setSelected(true);
				checkAbracadeiraInjetada38mm.addActionListener(this);
				spQuantAbracadeiraInjetada38mm = new JSpinner (modelAbracadeira38mm);
				spQuantAbracadeiraInjetada38mm.setPreferredSize(new Dimension (50,7));
				// The starting clamp counts 3 and 5 are overwritten by calcularAbracadeiras before
				// the build finishes.
				spQuantAbracadeiraInjetada38mm.setValue("3");
				checkAbracadeiraInjetada50mm = new JCheckBox ("Abraçadeira Injetada 50mm - Quant:");
				checkAbracadeiraInjetada50mm.setFont(new Font("", Font.PLAIN, 14));
				checkAbracadeiraInjetada50mm.setSelected(true);
				checkAbracadeiraInjetada50mm.addActionListener(this);
				spQuantAbracadeiraInjetada50mm = new JSpinner (modelAbracadeira50mm);
				spQuantAbracadeiraInjetada50mm.setPreferredSize(new Dimension (50,7));
				spQuantAbracadeiraInjetada50mm.setValue("5");
				// 75 mm clamps start unticked because no 75 mm line is active by default. The
				// recount ticks them when one becomes active.
				checkAbracadeiraInjetada75mm = new JCheckBox ("Abraçadeira Injetada 75mm - Quant:");
				checkAbracadeiraInjetada75mm.setFont(new Font("", Font.PLAIN, 14));
				checkAbracadeiraInjetada75mm.setSelected(false);
				checkAbracadeiraInjetada75mm.addActionListener(this);
				spQuantAbracadeiraInjetada75mm = new JSpinner (modelAbracadeira75mm);
				spQuantAbracadeiraInjetada75mm.setPreferredSize(new Dimension (50,7));
				spQuantAbracadeiraInjetada75mm.setEnabled(false);
				// Ticked by default, except with soAutomacao, where the build clears it because
				// the hose controls are not shown.
				checkMangueiraSanfonadaMeia = new JCheckBox ("Mangueira Sanfonada 1 1/2'' (1MT)");
				checkMangueiraSanfonadaMeia.setFont(new Font("", Font.PLAIN, 14));
				checkMangueiraSanfonadaMeia.setSelected(true);
				checkMangueiraSanfonadaMeia.addActionListener(this);
				checkMangueiraSanfonadaUma = new JCheckBox ("Mangueira Sanf 1''(desc leite) - MT:");
				checkMangueiraSanfonadaUma.setFont(new Font("", Font.PLAIN, 14));
				checkMangueiraSanfonadaUma.setSelected(true);
				checkMangueiraSanfonadaUma.addActionListener(this);
				List<String> quantMangueiraSanfonadaUma = new ArrayList<>();
				// Builds "12.5", "25.0", "37.5" … "100.0": eight steps of 12.5 in Double's string
				// form. The spinner starts on the first entry, "12.5".
				for (double i = 12.5; i <= 100; i += 12.5){
					quantMangueiraSanfonadaUma.add(i+"");
				}
				SpinnerListModel modelMangueiraSanfonadaUma = new SpinnerListModel( quantMangueiraSanfonadaUma );
				spQuantMangueiraSanfonadaUma = new JSpinner (modelMangueiraSanfonadaUma);
				spQuantMangueiraSanfonadaUma.setPreferredSize(new Dimension (50,7));
				
				// CRIAR OS PAINEIS, LABELS, BUTONS E ETC... 
				pnBalao = new JPanel(new MigLayout());
				// The balão picture starts as acrílico. Only the balão radio handlers and
				// restaurarConfiguracoes change it, because setSelected does not fire the
				// listener.
				lbImagemBalao = new JLabel (); lbImagemBalao.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/balao-do-leite-acrilico.png" ) ));
				// Radios are listed acrílico first, inox second, one per row.
				pnBalao.add(lbTituloBalao, "wrap");
				pnBalao.add(rbBalaoAcrilico45lt, "wrap");
				pnBalao.add(rbBalaoAcrilico60lt, "wrap");
				pnBalao.add(rbBalaoInox45lt, "wrap");
				pnBalao.add(rbBalaoInox60lt, "wrap");
				pnBalao.add(lbImagemBalao, "gaptop 30,wrap");
				pnBalao.setPreferredSize(new Dimension (220,400));

				pnTubulacaoInoxLeite = new JPanel(new MigLayout());
				lbImagemTubulacaoInoxLeite = new JLabel(); lbImagemTubulacaoInoxLeite.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/tubo-inox.png" ) ));
				// The picture is the last component in the panel. Handlers can then remove it and
				// append the Não-side diameter controls in its place, or put it back.
				pnTubulacaoInoxLeite.add(lbTituloTubulacaoInoxLeite, "span 3,wrap");
				pnTubulacaoInoxLeite.add(rbTubulacaoInoxLeiteSim, "span 3,wrap");
				pnTubulacaoInoxLeite.add(rbTubulacaoInoxLeite50mm, "gapleft 20,gapright 10");
				pnTubulacaoInoxLeite.add(lbQuantTubulacaoInoxLeite50mm);
				pnTubulacaoInoxLeite.add(spQuantTubulacaoInoxLeite50mm, "wrap");
				pnTubulacaoInoxLeite.add(rbTubulacaoInoxLeite75mm, "gapleft 20,gapright 10");
				pnTubulacaoInoxLeite.add(lbQuantTubulacaoInoxLeite75mm);
				pnTubulacaoInoxLeite.add(spQuantTubulacaoInoxLeite75mm, "wrap");
				pnTubulacaoInoxLeite.add(rbTubulacaoInoxLeiteNao,"span 3,wrap");
				pnTubulacaoInoxLeite.add(lbImagemTubulacaoInoxLeite, "span 3,gaptop 30,wrap");
				pnTubulacaoInoxLeite.setPreferredSize(new Dimension (240,400));

				pnTubulacaoInoxAgua = new JPanel(new MigLayout());
				lbImagemTubulacaoInoxAgua = new JLabel(); lbImagemTubulacaoInoxAgua.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/tubo-inox.png" ) ));
				pnTubulacaoInoxAgua.add(lbTituloTubulacaoInoxAgua, "span 3,wrap");
				pnTubulacaoInoxAgua.add(rbTubulacaoInoxAguaSim, "span 3,wrap");
				pnTubulacaoInoxAgua.add(rbTubulacaoInoxAgua38mm, "gapleft 20,gapright 10");
				pnTubulacaoInoxAgua.add(lbQuantTubulacaoInoxAgua38mm);
				pnTubulacaoInoxAgua.add(spQuantTubulacaoInoxAgua38mm, "wrap");
				pnTubulacaoInoxAgua.add(rbTubulacaoInoxAgua50mm, "gapleft 20,gapright 10");
				pnTubulacaoInoxAgua.add(lbQuantTubulacaoInoxAgua50mm);
				pnTubulacaoInoxAgua.add(spQuantTubulacaoInoxAgua50mm, "wrap");
				pnTubulacaoInoxAgua.add(rbTubulacaoInoxAguaNao,"span 3,wrap");				
				pnTubulacaoInoxAgua.add(lbImagemTubulacaoInoxAgua, "span 3,gaptop 30,wrap");
				pnTubulacaoInoxAgua.setPreferredSize(new Dimension (240,400));

				pnTubulacaoPVC = new JPanel(new MigLayout());
				lbImagemTubulacaoPVC = new JLabel(); lbImagemTubulacaoPVC.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/tubo-pvc.png" ) ));
				pnTubulacaoPVC.add(lbTituloTubulacaoPVC, "span 3,wrap");
				pnTubulacaoPVC.add(rbTubulacaoPVCSim, "span 3,wrap");
				pnTubulacaoPVC.add(rbTubulacaoPVC50mm, "gapleft 20,gapright 10");
				pnTubulacaoPVC.add(lbQuantTubulacaoPVC50mm);
				pnTubulacaoPVC.add(spQuantTubulacaoPVC50mm, "wrap");
				pnTubulacaoPVC.add(rbTubulacaoPVC75mm, "gapleft 20,gapright 10");
				pnTubulacaoPVC.add(lbQuantTubulacaoPVC75mm);
				pnTubulacaoPVC.add(spQuantTubulacaoPVC75mm, "wrap");
				pnTubulacaoPVC.add(rbTubulacaoPVCNao,"span 3,wrap");				
				pnTubulacaoPVC.add(lbImagemTubulacaoPVC, "span 3,gaptop 30,wrap");
				pnTubulacaoPVC.setPreferredSize(new Dimension (240,400));

				// The filter panel has the same shape as the tube panels, with a single diameter
				// row.
				pnFiltroLinha = new JPanel(new MigLayout());
				lbImagemFiltroLinha = new JLabel(); 
				// With isTauraSelected the filter picture label stays empty. Adding or removing it
				// later changes nothing visible.
				if (!isTauraSelected){ // SE NÃO FOR TAURA, MOSTRA A IMAGEM
					lbImagemFiltroLinha.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/tubo-pvc.png" ) ));
				}
				pnFiltroLinha.add(lbTituloFiltroLinha, "span 3,wrap");
				pnFiltroLinha.add(rbFiltroLinhaSim, "span 3,wrap");
				pnFiltroLinha.add(rbTubulacaoFiltroLinha75mm, "gapleft 20,gapright 10");
				pnFiltroLinha.add(lbQuantTubulacaoFiltroLinha75mm);
				pnFiltroLinha.add(spQuantTubulacaoFiltroLinha75mm, "wrap");
				pnFiltroLinha.add(rbFiltroLinhaNao,"span 3,wrap");				
				pnFiltroLinha.add(lbImagemFiltroLinha, "span 3,gaptop 30,wrap");
				pnFiltroLinha.setPreferredSize(new Dimension (240,400));

				pnEntradasLeiteInox180 = new JPanel(new MigLayout());
				lbImagemEntradasLeiteInox180 = new JLabel(); lbImagemEntradasLeiteInox180.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/entrada-leite-inox.png" ) ));
				pnEntradasLeiteInox180.add(lbTituloEntradasLeiteInox180, "wrap");
				pnEntradasLeiteInox180.add(rbEntradasLeiteInox180Sim, "wrap");
				pnEntradasLeiteInox180.add(rbEntradasLeiteInox18050mm, "gapleft 20,wrap");
				pnEntradasLeiteInox180.add(rbEntradasLeiteInox18075mm, "gapleft 20,wrap");
				pnEntradasLeiteInox180.add(rbEntradasLeiteInox180Nao,"wrap");
				pnEntradasLeiteInox180.add(lbImagemEntradasLeiteInox180, "gaptop 30,wrap");
				pnEntradasLeiteInox180.setPreferredSize(new Dimension (220,400));

				pnEntradasAguaInoxReta = new JPanel(new MigLayout());
				lbImagemEntradasAguaInoxReta = new JLabel(); lbImagemEntradasAguaInoxReta.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/tomada-agua-inox.png" ) ));
				pnEntradasAguaInoxReta.add(lbTituloEntradaAguaInoxReta, "wrap");
				pnEntradasAguaInoxReta.add(rbEntradasAguaInoxRetaSim, "wrap");
				pnEntradasAguaInoxReta.add(rbEntradasAguaInoxReta38mm, "gapleft 20,wrap");
				pnEntradasAguaInoxReta.add(rbEntradasAguaInoxReta50mm, "gapleft 20,wrap");
				pnEntradasAguaInoxReta.add(rbEntradasAguaInoxRetaNao,"wrap");
				pnEntradasAguaInoxReta.add(lbImagemEntradasAguaInoxReta, "gaptop 30,wrap");
				pnEntradasAguaInoxReta.setPreferredSize(new Dimension (220,400));

				pnLavador = new JPanel(new MigLayout());
				// The washer picture starts as pé de galinha to match the default type.
				lbImagemLavador = new JLabel(); lbImagemLavador.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/lavador-pe-de-galinha.png" ) ));
				pnLavador.add(lbTituloLavador, "wrap");
				pnLavador.add(rbLavadorSim, "wrap");
				pnLavador.add(rbLavadorPeDeGalinha, "gapleft 20,wrap");
				pnLavador.add(rbLavadorVela, "gapleft 20,wrap");
				pnLavador.add(rbLavadorVelaInox, "gapleft 20,wrap");
				pnLavador.add(rbLavadorNao,"wrap");
				pnLavador.add(lbImagemLavador, "gaptop 30,wrap");
				pnLavador.setPreferredSize(new Dimension (220,400));
				
				// The contenção panel has two columns: type radio and size spinner on one row,
				// accessory boxes and the Não radio spanning both.
				pnContencao = new JPanel(new MigLayout());
				lbImagemContencao = new JLabel(); lbImagemContencao.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/contencao.png" ) ));
				pnContencao.add(lbTituloContencao, "span 2,wrap");
				pnContencao.add(rbContencaoSim, "span 2,wrap");
				pnContencao.add(rbContencaoNormal, "gapleft 20");
				pnContencao.add(spQuantContencaoNormal, "wrap");
				pnContencao.add(rbContencaoEspecial, "gapleft 20");
				pnContencao.add(spQuantContencaoEspecial, "wrap");
				pnContencao.add(rbContencaoAutoSustentavel, "gapleft 20");
				pnContencao.add(spQuantContencaoAutoSustentavel, "wrap");
				pnContencao.add(checkFechamentoVContencao, "gapleft 20,span 2,wrap");
				pnContencao.add(checkEscadaFosso2Degraus, "gapleft 20,span 2,wrap");
				pnContencao.add(checkEscadaFosso3Degraus, "gapleft 20,span 2,wrap");
				pnContencao.add(rbContencaoNao,"span2,wrap");
				pnContencao.add(lbImagemContencao, "gaptop 10,span 2,wrap");
				pnContencao.setPreferredSize(new Dimension (240,400));
				
				// The spacing panel has no preferred size and takes only the room its three rows
				// need.
				pnEspacamento = new JPanel(new MigLayout());
				pnEspacamento.add(lbTituloEspacamento, "wrap");
				pnEspacamento.add(rbContencaoEspac115, "wrap");
				pnEspacamento.add(rbContencaoEspac080, "wrap");

				pnKitsSuporte = new JPanel(new MigLayout());
				// Pictures for the kits sit in their own panel. Handlers rebuild that panel's
				// order as boxes are ticked and cleared.
				pnImagensKitsSuporte = new JPanel(new MigLayout());
				lbImagemSuporteUniversal = new JLabel(); lbImagemSuporteUniversal.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/suporte-universal.png" ) ));
				lbImagemAbracadeiraInjetada = new JLabel(); lbImagemAbracadeiraInjetada.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/abracadeira-injetada.png" ) ));
				lbImagemMangueiraSanfonadaMeia = new JLabel(); lbImagemMangueiraSanfonadaMeia.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/mangueira-sanfonada.png" ) ));
				lbImagemMangueiraSanfonadaUma = new JLabel(); lbImagemMangueiraSanfonadaUma.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/mangueira-sanfonada.png" ) ));
				pnImagensKitsSuporte.add(lbImagemSuporteUniversal, "wrap");
				pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
				// With soAutomacao the mangueira controls and pictures are left out and both boxes
				// are cleared (below), matching Avançar, which adds no mangueira rows in that
				// mode.
				if (!soAutomacao) { // EXIBIR SE NÃO FOR SÓ AUTOMAÇÃO
					pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
					pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
				}
				pnKitsSuporte.add(lbTituloKitSuporte, "span 2,wrap");
				pnKitsSuporte.add(checkSuporteUniversal);
				pnKitsSuporte.add(spQuantSuporteUniversal, "wrap");
				pnKitsSuporte.add(checkAbracadeiraInjetada38mm);
				pnKitsSuporte.add(spQuantAbracadeiraInjetada38mm, "wrap");
				pnKitsSuporte.add(checkAbracadeiraInjetada50mm);
				pnKitsSuporte.add(spQuantAbracadeiraInjetada50mm, "wrap");
				pnKitsSuporte.add(checkAbracadeiraInjetada75mm);
				pnKitsSuporte.add(spQuantAbracadeiraInjetada75mm, "wrap");
				if (!soAutomacao) { // EXIBIR SE NÃO FOR SÓ AUTOMAÇÃO
					pnKitsSuporte.add(checkMangueiraSanfonadaMeia, "span 2,wrap");
					pnKitsSuporte.add(checkMangueiraSanfonadaUma);
					pnKitsSuporte.add(spQuantMangueiraSanfonadaUma, "wrap");
				} else { // SE FOR SÓ AUTOMAÇÃO, DESMARCA AS MANGUEIRAS
					checkMangueiraSanfonadaMeia.setSelected(false);
					checkMangueiraSanfonadaUma.setSelected(false);
				}
				// The picture panel goes below the kit rows, spanning both columns.
				pnKitsSuporte.add(pnImagensKitsSuporte, "span 2,wrap");				

				// Sections are placed left to right in one row. With soAutomacao the balão,
				// inlets, washer and contenção panels are left out, but their controls still exist
				// for the handlers and Avançar.
				painelPaineis = new JPanel(new MigLayout());
				if (!soAutomacao) painelPaineis.add (pnBalao, "aligny top");
				painelPaineis.add (pnEspacamento, "aligny top,gapright 20");
				painelPaineis.add (pnTubulacaoInoxLeite, "aligny top,gapright 20");
				painelPaineis.add (pnTubulacaoInoxAgua, "aligny top,gapright 20");
				painelPaineis.add (pnTubulacaoPVC, "aligny top,gapright 20");
				painelPaineis.add (pnFiltroLinha, "aligny top,gapright 20");
				
				if (!soAutomacao) { // EXIBIR SE NÃO FOR SÓ AUTOMAÇÃO
					painelPaineis.add (pnEntradasLeiteInox180, "aligny top,gapright 20");
					painelPaineis.add (pnLavador, "aligny top,gapright 20");
					painelPaineis.add (pnEntradasAguaInoxReta, "aligny top,gapright 20");
					painelPaineis.add(pnContencao, "aligny top,gapright 20");
				}

				// With soAutomacao, leite and água tubing are forced to Não and locked, showing
				// only the diameter choice. Avançar still records that choice at quantity 0.
				if (soAutomacao) { // CASO TENHA SELECIONADO AUTOMACAO
					rbTubulacaoInoxLeiteNao.setSelected(true);
					rbTubulacaoInoxLeite50mm.setEnabled(false); // DEIXA INATIVADO
					rbTubulacaoInoxLeite75mm.setEnabled(false); // DEIXA INATIVADO
					spQuantTubulacaoInoxLeite50mm.setEnabled(false); // DEIXA INATIVADO	
					spQuantTubulacaoInoxLeite75mm.setEnabled(false); // DEIXA INATIVADO
					rbTubulacaoInoxLeiteSim.setEnabled(false); // DEIXA INATIVADO	
					// Removing the picture and adding the Não-side controls makes the panel look
					// as the Não handler would leave it, without firing that handler.
					pnTubulacaoInoxLeite.remove(lbImagemTubulacaoInoxLeite); // REMOVE A IMAGEM
					// ADICIONA AS OPCOES DE DIAMETRO MANUAL
					pnTubulacaoInoxLeite.add (lbNaoTubulacaoInoxLeite,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxLeite.add (rbNaoTubulacaoInoxLeite50mm,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxLeite.add (rbNaoTubulacaoInoxLeite75mm,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxLeite.updateUI();
					calcularAbracadeiras();
					rbTubulacaoInoxAguaNao.setSelected(true);
					rbTubulacaoInoxAgua38mm.setEnabled(false); // DEIXA INATIVADO
					rbTubulacaoInoxAgua50mm.setEnabled(false); // DEIXA INATIVADO
					spQuantTubulacaoInoxAgua38mm.setEnabled(false); // DEIXA INATIVADO
					spQuantTubulacaoInoxAgua50mm.setEnabled(false); // DEIXA INATIVADO
					rbTubulacaoInoxAguaSim.setEnabled(false); // DEIXA INATIVADO
					pnTubulacaoInoxAgua.remove(lbImagemTubulacaoInoxAgua); // REMOVE A IMAGEM
					// ADICIONA AS OPCOES DE DIAMETRO MANUAL
					pnTubulacaoInoxAgua.add (lbNaoTubulacaoInoxAgua,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxAgua.add (rbNaoTubulacaoInoxAgua38mm,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxAgua.add (rbNaoTubulacaoInoxAgua50mm,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxAgua.updateUI();
					calcularAbracadeiras();
				}				
				
				// The kit panel goes after the tubing sections, and after the inlet, washer and
				// contenção panels when they are shown.
				painelPaineis.add (pnKitsSuporte, "aligny top,gapright 20");
	
				// Display only. These four items are added by Avançar whenever isTauraSelected is
				// true, and the screen offers no way to remove them.
				if (isTauraSelected) { // SE FOR TAURA, MOSTRA OS COMPONENTES PADRÃO
					lbTituloComponentesPadrao = new JLabel("Componentes Padrão");
					lbTituloComponentesPadrao.setFont(new Font("",Font.BOLD,14));
					lbAerador = new JLabel("Aerador (1 UN)");
					lbAerador.setFont(new Font("",Font.PLAIN,14));
					lbFiltro = new JLabel("Filtro (1 UN)");
					lbFiltro.setFont(new Font("",Font.PLAIN,14));
					lbComandoSimples = new JLabel("Comando Simples (1 UN)");
					lbComandoSimples.setFont(new Font("",Font.PLAIN,14));
					lbMotorAberto = new JLabel("Motor Aberto (1 UN)");
					lbMotorAberto.setFont(new Font("",Font.PLAIN,14));					
					
					pnComponentesPadrao = new JPanel(new MigLayout());
					lbImagemAerador = new JLabel(); lbImagemAerador.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/aerador.png" ) ));
					lbImagemFiltro = new JLabel(); lbImagemFiltro.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/filtro.png" ) ));
					lbImagemComandoSimples = new JLabel(); lbImagemComandoSimples.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/caixa-de-comando-canalizada-taura.png" ) ));
					lbImagemMotorAberto = new JLabel(); lbImagemMotorAberto.setIcon(new ImageIcon( getClass().getResource( "/imagensprodutos/motor-aberto.png" ) ));
					pnComponentesPadrao.add(lbTituloComponentesPadrao, "wrap");
					pnComponentesPadrao.add(lbAerador, "wrap");
					pnComponentesPadrao.add(lbFiltro, "wrap");
					pnComponentesPadrao.add(lbComandoSimples, "wrap");
					pnComponentesPadrao.add(lbMotorAberto, "wrap");
					pnComponentesPadrao.add(lbImagemAerador, "gaptop 30,wrap");
					pnComponentesPadrao.add(lbImagemFiltro, "gaptop 30,wrap");
					pnComponentesPadrao.add(lbImagemComandoSimples, "gaptop 30,wrap");
					pnComponentesPadrao.add(lbImagemMotorAberto, "gaptop 10,wrap");
					pnComponentesPadrao.setPreferredSize(new Dimension (220,400));					
					painelPaineis.add (pnComponentesPadrao, "aligny top,gapright 20");
				}
				
				scrollConteudo = new JScrollPane(painelPaineis);		
				// Scrolls by 16 pixels per unit step in both directions.
				scrollConteudo.setPreferredSize(new Dimension (largura-50, altura-300));
				scrollConteudo.getVerticalScrollBar().setUnitIncrement(16);
				scrollConteudo.getHorizontalScrollBar().setUnitIncrement(16);

				// Clears opacity on every section panel and on each of their direct children, so
				// the parent background shows through. Components nested deeper, such as those
				// inside pnImagensKitsSuporte, keep their own setting.
				painelPaineis.setOpaque(false); // DEIXA OS PAINEIS TRANSPARENTES
				Component c[] = painelPaineis.getComponents();
				for (int i = 0; i < c.length; i++) {
					((JComponent) c[i]).setOpaque(false);
					Component c2[] = ((JComponent) c[i]).getComponents();
					for (int k = 0; k < c2.length; k++) {
						((JComponent) c2[k]).setOpaque(false);
					}
				}

				// Voltar is created with its icon on the left; Avançar moves its text to the left
				// so the icon sits on the outer edge.
				btVoltar = new JButton("  Voltar    ", new ImageIcon( getClass().getResource( "/imagens/iconeVoltar.png" ) ));
				btVoltar.setFont(new Font("", Font.BOLD, 18));
				btVoltar.addActionListener(this);
				btAvancar = new JButton("  Avançar  ", new ImageIcon( getClass().getResource( "/imagens/iconeAvancar.png" ) ));
				btAvancar.setFont(new Font("", Font.BOLD, 18));
				btAvancar.setHorizontalTextPosition(SwingConstants.LEFT);
				btAvancar.addActionListener(this);
				btProdutosJaAdicionados = new JButton("  Produtos Adicionados  ", new ImageIcon( getClass().getResource( "/imagens/iconeVisualizar.png" ) ));
				btProdutosJaAdicionados.setFont(new Font("", Font.PLAIN, 16));
				btProdutosJaAdicionados.addActionListener(this);

				painelConteudo.add(lbtitulo, "align center,gapbottom 10,wrap");			
				painelConteudo.add(scrollConteudo, "align center,wrap");

				if (registro.getTipoUsuario() == 0 || registro.getTipoUsuario() == 1) { // TIPOS DE USUÁRIO 0 E 1 PODEM VISUALIZAR PRODUTOS JÁ ADICIONADOS
					painelConteudoMestre.add(painelConteudo, "span 3,align center,wrap");
					// The gap before the centre button is 27.5% of largura, so the three buttons
					// spread across the width; 1366 px gives 375 px.
					painelConteudoMestre.add(btVoltar, "align left,gapright " + (int)(largura * 0.275));
					painelConteudoMestre.add(btProdutosJaAdicionados, "align center");
					painelConteudoMestre.add(btAvancar, "align right");
				} else {
					// Without the centre button the master panel uses two columns and a fixed 200
					// px gap.
					painelConteudoMestre.add(painelConteudo, "span 2,align center,wrap");
					painelConteudoMestre.add(btVoltar, "align left,gapright 200");
					painelConteudoMestre.add(btAvancar, "align right");
				}
				
				// Support count derived from the default Normal size as ceil(size / 2) + 1; size 7
				// gives 4 + 1 = 5. If the value changes, SpinnerListenerSuporte recounts the
				// clamps.
				double quantContencao2 = Double.parseDouble((String)spQuantContencaoNormal.getValue());
				int quantSuporte = (int) Math.ceil((quantContencao2/2))+1;
				spQuantSuporteUniversal.setValue(quantSuporte+"");

				// COM UM SÓ CONJUNTO, MARCA QUE NÃO VAI INSTALAR A CONTENÇÃO
				if (quantConjuntos == 1){
					// doClick, unlike setSelected, fires the Não handler, which disables the
					// contenção controls, hides the picture and recomputes the support count.
					rbContencaoNao.doClick();
				}
				// Menu state for step 2: Unidade Final active; Produto, Aquecedor and Medição
				// disabled and dimmed with a translucent black background.
				bt_produto.setEnabled(false); // DESATIVA BOTÃO PRODUTO
				bt_produto.setBackground(new Color(0,0,0,100));
				bt_unfinal.setEnabled(true); // ATIVA BOTÃO UNIDADE FINAL
				bt_unfinal.setBackground(null);
				bt_aquecedor.setEnabled(false);
				bt_aquecedor.setBackground(new Color(0,0,0,100));
				bt_medicao.setEnabled(false);
				bt_medicao.setBackground(new Color(0,0,0,100));
				
				painelConteudo.updateUI();
				painelConteudoMestre.updateUI();

				// PARA ESTES PRODUTOS, BLOQUEIA O BALAO E USA OS DIÂMETROS MAIORES
				if (!soAutomacao && (produtosSelecionados.get(0).getCodigo().equals("132712-7") || produtosSelecionados.get(0).getCodigo().equals("132900-6") )) {
					// For the two listed unit codes every balão radio is disabled and none is
					// selected, so Avançar records a null balão. Leite, PVC, água and both inlet
					// sections move to their larger diameters when they are at Sim.
					rbBalaoInox45lt.setEnabled(false);
					rbBalaoInox45lt.setSelected(false);
					rbBalaoAcrilico45lt.setEnabled(false);
					rbBalaoAcrilico45lt.setSelected(false);
					rbBalaoInox60lt.setEnabled(false);
					rbBalaoInox60lt.setSelected(false);
					rbBalaoAcrilico60lt.setEnabled(false);
					rbBalaoAcrilico60lt.setSelected(false);
					pnBalao.remove(lbImagemBalao);
					
					if (rbTubulacaoInoxLeiteSim.isSelected()){
						rbTubulacaoInoxLeite75mm.setEnabled(true);
						spQuantTubulacaoInoxLeite75mm.setEnabled(true);
						rbTubulacaoInoxLeite75mm.setSelected(true);
						rbTubulacaoInoxLeite50mm.setEnabled(false);
						spQuantTubulacaoInoxLeite50mm.setEnabled(false);
					}
					if (rbTubulacaoPVCSim.isSelected()){
						rbTubulacaoPVC75mm.setEnabled(true);
						spQuantTubulacaoPVC75mm.setEnabled(true);
						rbTubulacaoPVC75mm.setSelected(true);
						rbTubulacaoPVC50mm.setEnabled(false);
						spQuantTubulacaoPVC50mm.setEnabled(false);
					}					
					if (rbTubulacaoInoxAguaSim.isSelected()){
						rbTubulacaoInoxAgua50mm.setEnabled(true);
						spQuantTubulacaoInoxAgua50mm.setEnabled(true);
						rbTubulacaoInoxAgua50mm.setSelected(true);
						rbTubulacaoInoxAgua38mm.setEnabled(true);
						spQuantTubulacaoInoxAgua38mm.setEnabled(false);
					}
					if (rbEntradasLeiteInox180Sim.isSelected()){
						rbEntradasLeiteInox18075mm.setEnabled(true);
						rbEntradasLeiteInox18075mm.setSelected(true);
						rbEntradasLeiteInox18050mm.setEnabled(false);
					}				
					if (rbEntradasAguaInoxRetaSim.isSelected()){
						rbEntradasAguaInoxReta50mm.setEnabled(true);
						rbEntradasAguaInoxReta50mm.setSelected(true);
						rbEntradasAguaInoxReta38mm.setEnabled(false);
					}
				} else { // COM MAIS DE 8 CONJUNTOS, SÓ BALÕES DE 60 LTS
					// setSelected does not fire the listener, so the picture stays acrílico, which
					// matches both defaults chosen here.
					if (quantConjuntos > 8) { 
						rbBalaoInox45lt.setEnabled(false);
						rbBalaoAcrilico45lt.setEnabled(false);
						rbBalaoAcrilico60lt.setSelected(true);
					} else {
						rbBalaoAcrilico45lt.setSelected(true);
					}
				}
				
				// Final clamp recount after every default and lock is in place.
				// restaurarConfiguracoes may then overwrite the clamp spinners with saved values.
				calcularAbracadeiras();
				
				if (abriuConfiguracaoAnterior) { // SE O USUÁRIO ABRIU UMA CONFIG. ANTERIOR, RESTAURA AS CONFIGURAÇÕES
					restaurarConfiguracoes();
				} else {
					// A list holding exactly quantItensPasso1 + quantItensPasso2 entries already
					// contains a full set of step-2 slots. Those slots are read back into the
					// controls, and the restore then removes them for Avançar to rewrite.
					if (produtosSelecionados.size() == quantItensPasso1 + quantItensPasso2) {
					// JÁ HÁ ITENS DO PASSO 2 ADICIONADOS, ENTÃO RESTAURA AS CONFIGURAÇÕES
						restaurarConfiguracoes();
					}
				}
			}
			
		} catch(Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,"Erro ao montar a tela deste passo; " + e.getMessage() + "!","ERRO",JOptionPane.ERROR_MESSAGE);				
		}
	}


	//tubulacao de INOX para leite

	//tubulacao de INOX para agua

	//tubulacao de PVC para agua

	//tubulacao de linha (entrada do filtro) para agua, registros, etc

	//contencao

	//abracadeiras injetadas

	//Spinner de calculo de quantidade de abraçadeiras e suporte

//==============================Tela  ppara  mostrar  a  tabela  de  produtos já  digitados===========================================================================

	private void formarTelaProdutosJaAdicionados(){
		// Opens a read-only window listing every non-null entry of produtosSelecionados with its
		// description and quantity. The caller disables the three navigation buttons first, and
		// both ways of closing the window re-enable them.
		try {

			JTable tbProdutosJaAdicionados = null;
			JScrollPane scrollProdutosJaAdicionados = null;

			//descobre quantos itens ainda naum foram adicionados
			int quantNull=0;
			// Null slots from declined options are counted first, so the data array has exactly
			// one row per real product.
			for(Produto produto:produtosSelecionados){//para cada produto

				if(produto==null)
					quantNull++;
			}

			String[] colunas={"Produto","Quant"};

			String[][] dados=new String[produtosSelecionados.size()-quantNull][2];

			int i=0;
			for(Produto produto:produtosSelecionados){//para cada item produto

				if(produto!=null){//adiciona o item

					dados[i][0]=produto.getDescricao();
					// The quantity goes through the inherited nfNormal formatter, followed by two
					// spaces and the product's unit.
					dados[i][1]=nfNormal.format(produto.getQuantSolicitada())+"  "+produto.getUNMedida();//quantidade solicitada
					i++;
				}
			}

			//construir o modelo
			@SuppressWarnings("serial")
			TableModel modelo= new DefaultTableModel(dados,colunas){

				//método  para  pronibir  edicao  nas  celulas  da  tabela
				public boolean isCellEditable(int linha,int coluna){
					// Every cell is read-only; the table only displays the list.
					return false;
				}
			};

			tbProdutosJaAdicionados = new JTable(modelo);
			tbProdutosJaAdicionados.setPreferredScrollableViewportSize(new Dimension(500, 400));
			tbProdutosJaAdicionados.setRowHeight(25);
			//forma de redimensionar a tabela
			tbProdutosJaAdicionados.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			tbProdutosJaAdicionados.setFont(new Font("",Font.PLAIN,13));

			//centralizar dados das colunas
			DefaultTableCellRenderer cellRender=new DefaultTableCellRenderer();
			// One centred renderer serves both the cells and the header of every column.
			cellRender.setHorizontalAlignment(SwingConstants.CENTER);

			for(int numCol=0;numCol<tbProdutosJaAdicionados.getColumnCount();numCol++){

				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setCellRenderer(cellRender);
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setHeaderRenderer(cellRender);
				tbProdutosJaAdicionados.getColumnModel().getColumn(numCol).setPreferredWidth(120);
			}
			tbProdutosJaAdicionados.getColumnModel().getColumn(0).setPreferredWidth(380);

			scrollProdutosJaAdicionados = new JScrollPane(tbProdutosJaAdicionados);
			scrollProdutosJaAdicionados.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

			btFecharProdutosJaAdicionados=new JButton("  Fechar    ",new ImageIcon(getClass().getResource("/imagens/iconeFechar.png")));
			btFecharProdutosJaAdicionados.setFont(new Font("",Font.BOLD,15));
			// The Fechar button re-enables the navigation buttons before disposing the window.
			btFecharProdutosJaAdicionados.addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent evento) {

					//habilita componentes
					btVoltar.setEnabled(true);
					btProdutosJaAdicionados.setEnabled(true);
					btAvancar.setEnabled(true);
					frameProdutosJaAdicionados.dispose();

				}
			});

			frameProdutosJaAdicionados=new JFrame();
			frameProdutosJaAdicionados.setIconImage(Toolkit.getDefaultToolkit().createImage(getClass().getResource("/imagens/Icone.png")));
			frameProdutosJaAdicionados.setTitle("Produtos Já Adicionados");
			frameProdutosJaAdicionados.setLayout(new MigLayout());

			frameProdutosJaAdicionados.add(scrollProdutosJaAdicionados,"align center,wrap");
			frameProdutosJaAdicionados.add(btFecharProdutosJaAdicionados,"align center,wrap");

			frameProdutosJaAdicionados.setSize(550,500);
			// Placed 20% of largura from the left and 100 px from the top; a 1366 px width gives x
			// = 273.
			frameProdutosJaAdicionados.setLocation((int)(largura*0.2), 100);
			// Closing with the window's own close control takes the same path as Fechar, so either
			// way the navigation buttons come back.
			frameProdutosJaAdicionados.addWindowListener(new WindowAdapter() {

				@Override
				public void windowClosing(WindowEvent ev) {

					//habilita componentes
					btVoltar.setEnabled(true);
					btProdutosJaAdicionados.setEnabled(true);
					btAvancar.setEnabled(true);
					frameProdutosJaAdicionados.dispose();

				}
			});
			frameProdutosJaAdicionados.setResizable(false);
			frameProdutosJaAdicionados.setVisible(true);

		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,"Erro ao exibir os produtos já adicionados à configuração; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
		}
	}

//	===========================Listener para os spinners de contencao Normal/Especial/Auto Sustentavel===========================================================================
	class SpinnerListener implements ChangeListener{

		/**
		 * Fires on any change to the three contenção spinners, including setValue calls from
		 * restaurarConfiguracoes, because the listeners are already attached then.
		 */
		public void stateChanged(ChangeEvent e) {

			try {

				if(rbContencaoSim.isSelected()){//se tiver contencao

					// Skipped while produtosSelecionados holds a full step-2 set, as it does
					// during restaurarConfiguracoes. Otherwise restoring the contenção size would
					// recompute and replace the support quantity restored just before it.
					if(produtosSelecionados.size()!=(quantItensPasso1+quantItensPasso2)){

						// Normal uses ceil(size / 2) + 1 (size 7 gives 5). Especial and
						// Auto-Sustentável use size + 1 (size 8 gives 9). The starting 1 only
						// survives if no type radio is selected.
						int quantSuportes=1;

						//atualiza o spiner do suporte dependendo da quantidade de blocos
						if(rbContencaoNormal.isSelected()){//se for do tipo Normal

							//pega a quantidade de blocos
							double quantContencao=Double.parseDouble((String)spQuantContencaoNormal.getValue());
							//calcula a quantidade de suportes
							quantSuportes=(int)Math.ceil(quantContencao/2)+1;//para cada duas pedras

						}else{//se for do tipo Especial/Auto Sustentável

							//pega a quantidade de blocos e calcula a quantidade de suportes
							if(rbContencaoEspecial.isSelected())//se for especial
								quantSuportes=Integer.parseInt(""+spQuantContencaoEspecial.getValue())+1;
							else if(rbContencaoAutoSustentavel.isSelected())//se for Auto Sustentavel
								quantSuportes=Integer.parseInt(""+spQuantContencaoAutoSustentavel.getValue())+1;
						}

						//insere o novo valor
						spQuantSuporteUniversal.setValue(""+quantSuportes);
						//calcula as quantidades de abraçadeiras injetadas
						calcularAbracadeiras();
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

//	===========================Listener para os spinners de suporte===========================================================================
	class SpinnerListenerSuporte implements ChangeListener{

		/**
		 * Any change to the support count, whether by the user or by code, recomputes the three
		 * clamp spinners, so clamp totals follow the support spinner.
		 */
		public void stateChanged(ChangeEvent e) {

			try {

				//calcula as quantidades de abraçadeiras injetadas
				calcularAbracadeiras();		

			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	//Método  para  calcular as  quantidades de abraçadeiras injetadas
	public void calcularAbracadeiras(){

		//quantidade total de abraçadeiras de suporte
		int quantSuportes=Integer.parseInt(""+spQuantSuporteUniversal.getValue());

		//quantidades de abraçadeiras injetadas para cada diametro de tubulacao do equipamento
		int quantAb38=0,quantAb50=0,quantAb75=0;

		//Tubulacao de INOX para leite
		if(rbTubulacaoInoxLeiteSim.isSelected()){

			//se ter 50mm
			if(rbTubulacaoInoxLeite50mm.isSelected())
				quantAb50=quantAb50+quantSuportes;
			//se ter 75mm
			if(rbTubulacaoInoxLeite75mm.isSelected())
				quantAb75=quantAb75+quantSuportes;
		}

		//Tubulacao INOX para Agua
		if(rbTubulacaoInoxAguaSim.isSelected()){

			//se ter 38mm
			if(rbTubulacaoInoxAgua38mm.isSelected())
				quantAb38=quantAb38+quantSuportes;
			//se ter 50mm
			if(rbTubulacaoInoxAgua50mm.isSelected())
				quantAb50=quantAb50+quantSuportes;
		}

		//Tubulacao de PVC para agua definido
		if(rbTubulacaoPVCSim.isSelected()){

			//se ser 50mm
			if(rbTubulacaoPVC50mm.isSelected())
				quantAb50=quantAb50+quantSuportes;
			//se ser 75mm
			if(rbTubulacaoPVC75mm.isSelected())
				quantAb75=quantAb75+quantSuportes;
		}

		//Tubulacao de linha(Entrada do filtro) para agua,registros, etc
		if(rbFiltroLinhaSim.isSelected()){

			//se ter 75mm
			if(rbTubulacaoFiltroLinha75mm.isSelected())
				quantAb75=quantAb75+quantSuportes;
		}

		//atualiza os checkboxes das abraçadeiras e os spinners
		if(quantAb38==0){//se ter 0 abracadeiras de 38mm

			// Each active tubing line adds one clamp per support to its diameter's total. With 5
			// supports, 50 mm leite, 38 mm água, 50 mm PVC and the 75 mm filter give 38 mm 5, 50
			// mm 10 and 75 mm 5. A zero total is turned into 1 with its box cleared, so the
			// setValue below still lands on a listed value.
			quantAb38=1;

			// Clearing the box here overrides any manual tick. Avançar then writes null into the
			// 38 mm clamp slot.
			checkAbracadeiraInjetada38mm.setSelected(false);
			spQuantAbracadeiraInjetada38mm.setEnabled(false);
			
		}else{
			
			// A non-zero total ticks the box again even if the user had cleared it.
			checkAbracadeiraInjetada38mm.setSelected(true);
			spQuantAbracadeiraInjetada38mm.setEnabled(true);			
		}

		if(quantAb50==0){//se ter 0 abracadeiras de 50mm

			quantAb50=1;

			checkAbracadeiraInjetada50mm.setSelected(false);
			spQuantAbracadeiraInjetada50mm.setEnabled(false);
		}
		else{
			
			checkAbracadeiraInjetada50mm.setSelected(true);
			spQuantAbracadeiraInjetada50mm.setEnabled(true);
		}

		if(quantAb75==0){//se ter 0 abracadeiras de 75mm

			quantAb75=1;
			
			checkAbracadeiraInjetada75mm.setSelected(false);			
			spQuantAbracadeiraInjetada75mm.setEnabled(false);
		}else{
			
			checkAbracadeiraInjetada75mm.setSelected(true);
			spQuantAbracadeiraInjetada75mm.setEnabled(true);
		}
		
		//atualiza os spinners
		spQuantAbracadeiraInjetada38mm.setValue(""+(quantAb38+1));
		// Each spinner shows its total plus one; 10 becomes 11, and an unused diameter shows 2
		// while disabled. A total above 99 is outside the 1–100 list, and setValue throws.
		spQuantAbracadeiraInjetada50mm.setValue(""+(quantAb50+1));
		spQuantAbracadeiraInjetada75mm.setValue(""+(quantAb75+1));
	}


	/**
	 * A single listener serves every radio, checkbox and button on the screen. The source is
	 * compared against each field in turn, and one event can match more than one block; a 60-litre
	 * balão, for example, matches two. Most branches re-align diameters across sections and end
	 * with calcularAbracadeiras.
	 */
	@Override
	public void actionPerformed(ActionEvent e) {
		// Both inox radios share one picture. The 45 and 60 choices differ only in the row Avançar
		// records.
		if (e.getSource() == rbBalaoInox45lt || e.getSource() == rbBalaoInox60lt) {
			lbImagemBalao.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/balao-do-leite-inox.png")));
			lbImagemBalao.updateUI();
			pnBalao.updateUI();
			
			if (rbTubulacaoInoxLeiteSim.isSelected()) {
				rbTubulacaoInoxLeite50mm.setEnabled(true);
			}
		}
		if (e.getSource() == rbBalaoAcrilico45lt || e.getSource() == rbBalaoAcrilico60lt) {
			lbImagemBalao.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/balao-do-leite-acrilico.png")));
			lbImagemBalao.updateUI();
			pnBalao.updateUI();
			
			if (rbTubulacaoInoxLeiteSim.isSelected()) {
				rbTubulacaoInoxLeite50mm.setEnabled(true);
			}
		}
		if (e.getSource() == rbBalaoInox60lt || e.getSource() == rbBalaoAcrilico60lt) {
			calcularAbracadeiras();
		}
		if (e.getSource() == rbBalaoInox45lt || e.getSource() == rbBalaoAcrilico45lt) {
			
		}
		
		// Spacing 1,15 m: one 6 m length per 5 conjuntos, rounded up, plus one on linha baixa; 12
		// conjuntos give 18 m. All seven metre spinners are reset, overwriting metres already
		// entered.
		if (e.getSource() == rbContencaoEspac115) {
			int mtTubos = 6 * (int) Math.ceil((float) quantConjuntos / 5.0);
			if (isLinhaBaixa) {
				mtTubos += 6;
			}
			
			spQuantTubulacaoInoxLeite50mm.setValue((mtTubos)+"");
			spQuantTubulacaoInoxLeite75mm.setValue((mtTubos)+"");
			spQuantTubulacaoInoxAgua38mm.setValue((mtTubos)+"");
			spQuantTubulacaoInoxAgua50mm.setValue((mtTubos)+"");
			spQuantTubulacaoFiltroLinha75mm.setValue((mtTubos)+"");
			spQuantTubulacaoPVC50mm.setValue((mtTubos)+"");
			spQuantTubulacaoPVC75mm.setValue((mtTubos)+"");
		}
		// Spacing 0,80 m uses 7 conjuntos per length: 12 conjuntos give 6 × 2 = 12 m and 15 give
		// 18 m. Linha baixa adds 6.
		if (e.getSource() == rbContencaoEspac080) {
			int mtTubos = 6 * (int) Math.ceil((float) quantConjuntos / 7.0);
			if (isLinhaBaixa) {
				mtTubos += 6;
			}
			spQuantTubulacaoInoxLeite50mm.setValue((mtTubos)+"");
			spQuantTubulacaoInoxLeite75mm.setValue((mtTubos)+"");
			spQuantTubulacaoInoxAgua38mm.setValue((mtTubos)+"");
			spQuantTubulacaoInoxAgua50mm.setValue((mtTubos)+"");
			spQuantTubulacaoFiltroLinha75mm.setValue((mtTubos)+"");
			spQuantTubulacaoPVC50mm.setValue((mtTubos)+"");
			spQuantTubulacaoPVC75mm.setValue((mtTubos)+"");
		}
		
		// Back to Sim puts the picture in place of the Não-side controls and re-applies the
		// diameter coupling. 50 mm leite keeps água at 38 mm and PVC and inlets at 50 mm. 75 mm
		// leite opens 50 mm água and moves PVC and inlets to 75 mm.
		if (e.getSource() == rbTubulacaoInoxLeiteSim) {
			rbTubulacaoInoxLeite75mm.setEnabled(true);
			if (rbTubulacaoInoxLeite50mm.isSelected()) {
				spQuantTubulacaoInoxLeite50mm.setEnabled(true);
			}
			if (rbTubulacaoInoxLeite75mm.isSelected()) {
				spQuantTubulacaoInoxLeite75mm.setEnabled(true);
			}
			
			// Container.remove does nothing for a component that is not a child, so this also
			// works when the Não-side controls were never added.
			pnTubulacaoInoxLeite.remove(lbNaoTubulacaoInoxLeite);
			pnTubulacaoInoxLeite.remove(rbNaoTubulacaoInoxLeite50mm);
			pnTubulacaoInoxLeite.remove(rbNaoTubulacaoInoxLeite75mm);
			pnTubulacaoInoxLeite.add(lbImagemTubulacaoInoxLeite, "span 3,gaptop 30,wrap");
			pnTubulacaoInoxLeite.updateUI();
			
			if (rbTubulacaoInoxLeite50mm.isSelected()) {
				if (rbTubulacaoInoxAguaSim.isSelected()) {
					rbTubulacaoInoxAgua50mm.setEnabled(false);
					spQuantTubulacaoInoxAgua50mm.setEnabled(false);
				}
				
				if (rbTubulacaoPVCSim.isSelected()) {
					rbTubulacaoPVC50mm.setEnabled(true);
					rbTubulacaoPVC50mm.setSelected(true);
					spQuantTubulacaoPVC50mm.setEnabled(true);
				}
				
				if (rbEntradasLeiteInox180Sim.isSelected()) {
					rbEntradasLeiteInox18050mm.setEnabled(true);
					rbEntradasLeiteInox18050mm.setSelected(true);
					rbEntradasLeiteInox18075mm.setEnabled(false);
				}
			}
			if (rbTubulacaoInoxLeite75mm.isSelected()) {
				if (rbTubulacaoInoxAguaSim.isSelected()) {
					rbTubulacaoInoxAgua50mm.setEnabled(true);
					spQuantTubulacaoInoxAgua50mm.setEnabled(true);
				}
				
				if (rbTubulacaoPVCSim.isSelected()) {
					rbTubulacaoPVC50mm.setEnabled(false);
					rbTubulacaoPVC75mm.setSelected(true);
					spQuantTubulacaoPVC50mm.setEnabled(false);
				}
				
				if (rbEntradasLeiteInox180Sim.isSelected()) {
					rbEntradasLeiteInox18050mm.setEnabled(false);
					rbEntradasLeiteInox18075mm.setEnabled(true);
					rbEntradasLeiteInox18075mm.setSelected(true);
				} 
			}
			
			calcularAbracadeiras();
		}
		// 50 mm leite: água, the água and leite inlets, and PVC all drop back to their smaller
		// sizes, and the short hose label goes back to 1 1/2''.
		if (e.getSource() == rbTubulacaoInoxLeite50mm) {
			spQuantTubulacaoInoxLeite50mm.setEnabled(true);
			spQuantTubulacaoInoxLeite75mm.setEnabled(false);
			
			if (rbTubulacaoInoxAguaSim.isSelected()) {
				rbTubulacaoInoxAgua38mm.setEnabled(true);
				rbTubulacaoInoxAgua38mm.setSelected(true);
				spQuantTubulacaoInoxAgua38mm.setEnabled(true);
				rbTubulacaoInoxAgua50mm.setEnabled(false);
				spQuantTubulacaoInoxAgua50mm.setEnabled(false);
			}
			
			if (rbEntradasAguaInoxRetaSim.isSelected()) {
				rbEntradasAguaInoxReta38mm.setEnabled(true);
				rbEntradasAguaInoxReta38mm.setSelected(true);
				rbEntradasAguaInoxReta50mm.setEnabled(false);
			}
			
			if (rbTubulacaoPVCSim.isSelected()) {
				rbTubulacaoPVC50mm.setEnabled(true);
				rbTubulacaoPVC50mm.setSelected(true);
				spQuantTubulacaoPVC50mm.setEnabled(true);
			}
			
			// Entradas de leite.
			if (rbEntradasLeiteInox180Sim.isSelected()) {
				rbEntradasLeiteInox18050mm.setEnabled(true);
				rbEntradasLeiteInox18050mm.setSelected(true);
				rbEntradasLeiteInox18075mm.setEnabled(false);
			}
			
			checkMangueiraSanfonadaMeia.setText("Mangueira Sanfonada 1 1/2'' (1MT)");
			calcularAbracadeiras();
		} 
		// 75 mm leite: água may take either size, leite inlets and PVC move to 75 mm, and the
		// short hose is relabelled 2''.
		if (e.getSource() == rbTubulacaoInoxLeite75mm) {
			spQuantTubulacaoInoxLeite75mm.setEnabled(true);
			spQuantTubulacaoInoxLeite50mm.setEnabled(false);
			
			if (rbTubulacaoInoxAguaSim.isSelected()) {
				rbTubulacaoInoxAgua38mm.setEnabled(true);
				rbTubulacaoInoxAgua50mm.setEnabled(true);
			}
			
			// Entradas de leite.
			if (rbEntradasLeiteInox180Sim.isSelected()) {
				rbEntradasLeiteInox18050mm.setEnabled(false);
				rbEntradasLeiteInox18075mm.setEnabled(true);
				rbEntradasLeiteInox18075mm.setSelected(true);
			}
			
			if (rbTubulacaoPVCSim.isSelected()) {
				rbTubulacaoPVC50mm.setEnabled(false);
				spQuantTubulacaoPVC50mm.setEnabled(false);
				rbTubulacaoPVC75mm.setEnabled(true);
				rbTubulacaoPVC75mm.setSelected(true);
				spQuantTubulacaoPVC75mm.setEnabled(true);
			}
			
			checkMangueiraSanfonadaMeia.setText("Mangueira Sanfonada 2'' (1MT)");
			calcularAbracadeiras();
		}
		
		// No leite tubing: the picture is replaced by the Não-side diameter choice. Avançar still
		// uses that choice to pick the leite row at quantity 0 and the unit variant.
		if (e.getSource() == rbTubulacaoInoxLeiteNao) {
			rbTubulacaoInoxLeite50mm.setEnabled(false);
			rbTubulacaoInoxLeite75mm.setEnabled(false);
			spQuantTubulacaoInoxLeite50mm.setEnabled(false);
			spQuantTubulacaoInoxLeite75mm.setEnabled(false);
			
			pnTubulacaoInoxLeite.remove(lbImagemTubulacaoInoxLeite);
			pnTubulacaoInoxLeite.add(lbNaoTubulacaoInoxLeite, "gapleft 20,span 3,wrap");
			pnTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite50mm, "gapleft 20,span 3,wrap");
			pnTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite75mm, "gapleft 20,span 3,wrap");
			pnTubulacaoInoxLeite.updateUI();
			
			// The two listed unit codes allow only 75 mm on the Não side, matching the
			// larger-diameter lock applied when the screen was built.
			if ((!soAutomacao && produtosSelecionados.get(0).getCodigo().equals("132712-7")) || 
				(!soAutomacao && produtosSelecionados.get(0).getCodigo().equals("132900-6"))) {
				rbNaoTubulacaoInoxLeite75mm.setSelected(true);
				rbNaoTubulacaoInoxLeite50mm.setEnabled(false);
			} else {
				rbNaoTubulacaoInoxLeite50mm.setEnabled(true);
			}
			
			if (rbTubulacaoInoxAguaSim.isSelected()) {
				rbTubulacaoInoxAgua50mm.setEnabled(true);
			}
			
			if (rbEntradasLeiteInox180Sim.isSelected()) {
				if (!produtosSelecionados.get(0).getCodigo().equals("132712-7") && 
					!produtosSelecionados.get(0).getCodigo().equals("132900-6")) {
					rbEntradasLeiteInox18050mm.setEnabled(true);
				}
				rbEntradasLeiteInox18075mm.setEnabled(true);
				// The leite inlet size follows the Não-side diameter, but both sizes stay enabled,
				// since no pipe is being supplied.
				if (rbNaoTubulacaoInoxLeite50mm.isSelected()) {
					rbEntradasLeiteInox18050mm.setSelected(true);
				} if (rbNaoTubulacaoInoxLeite75mm.isSelected()) {
					rbEntradasLeiteInox18075mm.setSelected(true);
				}
			}
			
			// PVC follows the Não-side leite diameter just as it follows the Sim side: 75 mm
			// forces 75 mm PVC.
			if (rbNaoTubulacaoInoxLeite50mm.isSelected()) {
				if (rbTubulacaoPVCSim.isSelected()) {
					rbTubulacaoPVC50mm.setEnabled(true);
					spQuantTubulacaoPVC50mm.setEnabled(true);
				} 
			} else if (rbNaoTubulacaoInoxLeite75mm.isSelected()) {
				if (rbTubulacaoPVCSim.isSelected()) {
					rbTubulacaoPVC50mm.setEnabled(false);
					spQuantTubulacaoPVC50mm.setEnabled(false);
					rbTubulacaoPVC75mm.setEnabled(true);
					rbTubulacaoPVC75mm.setSelected(true);
					spQuantTubulacaoPVC75mm.setEnabled(true);
				}
			}
			
			calcularAbracadeiras();
		}
		// Não-side 50 mm: leite inlets, água tubing, água inlets and PVC all go to the smaller
		// sizes.
		if (e.getSource() == rbNaoTubulacaoInoxLeite50mm) {
			rbEntradasLeiteInox18050mm.setSelected(true);
			if (rbTubulacaoInoxAguaSim.isSelected()) {
				rbTubulacaoInoxAgua38mm.setEnabled(true);
				rbTubulacaoInoxAgua38mm.setSelected(true);
				spQuantTubulacaoInoxAgua38mm.setEnabled(true);
			}
			if (rbEntradasAguaInoxRetaSim.isSelected()) {
				rbEntradasAguaInoxReta38mm.setEnabled(true);
				rbEntradasAguaInoxReta38mm.setSelected(true);
				rbEntradasAguaInoxReta50mm.setEnabled(false);
			}
			if (rbTubulacaoPVCSim.isSelected()) {
				rbTubulacaoPVC50mm.setEnabled(true);
				rbTubulacaoPVC50mm.setSelected(true);
				spQuantTubulacaoPVC50mm.setEnabled(true);
			}
			if (rbEntradasLeiteInox180Sim.isSelected()) {
				rbEntradasLeiteInox18050mm.setEnabled(true);
				rbEntradasLeiteInox18050mm.setSelected(true);
				rbEntradasLeiteInox18075mm.setEnabled(false);
			}
		}
		// Não-side 75 mm: leite inlets and PVC move to 75 mm, and 50 mm PVC is disabled.
		if (e.getSource() == rbNaoTubulacaoInoxLeite75mm) {
			rbEntradasLeiteInox18075mm.setSelected(true);
			if (rbEntradasLeiteInox180Sim.isSelected()) {
				rbEntradasLeiteInox18050mm.setEnabled(false);
				rbEntradasLeiteInox18075mm.setEnabled(true);
				rbEntradasLeiteInox18075mm.setSelected(true);
			}
			if (rbTubulacaoPVCSim.isSelected()) {
				rbTubulacaoPVC50mm.setEnabled(false);
				spQuantTubulacaoPVC50mm.setEnabled(false);
				rbTubulacaoPVC75mm.setEnabled(true);
				rbTubulacaoPVC75mm.setSelected(true);
				spQuantTubulacaoPVC75mm.setEnabled(true);
			}
		}
		
		// Back to Sim for água: enables the spinner of whichever diameter is selected, restores
		// the picture and matches the água inlets to that diameter.
		if (e.getSource() == rbTubulacaoInoxAguaSim) {
			if (rbTubulacaoInoxAgua38mm.isSelected()) {
				spQuantTubulacaoInoxAgua38mm.setEnabled(true);
				spQuantTubulacaoInoxAgua50mm.setEnabled(false);
			} if (rbTubulacaoInoxAgua50mm.isSelected()) {
				spQuantTubulacaoInoxAgua50mm.setEnabled(true);
				spQuantTubulacaoInoxAgua38mm.setEnabled(false);
			}
			
			pnTubulacaoInoxAgua.remove(lbNaoTubulacaoInoxAgua);
			pnTubulacaoInoxAgua.remove(rbNaoTubulacaoInoxAgua38mm);
			pnTubulacaoInoxAgua.remove(rbNaoTubulacaoInoxAgua50mm);
			pnTubulacaoInoxAgua.add(lbImagemTubulacaoInoxAgua, "span 3,gaptop 30,wrap");
			pnTubulacaoInoxAgua.updateUI();
			
			// Entradas de água.
			if (rbTubulacaoInoxAgua38mm.isSelected() && rbEntradasAguaInoxRetaSim.isSelected()) {
				rbEntradasAguaInoxReta38mm.setEnabled(true);
				rbEntradasAguaInoxReta38mm.setSelected(true);
				rbEntradasAguaInoxReta50mm.setEnabled(false);
			} if (rbTubulacaoInoxAgua50mm.isSelected() && rbEntradasAguaInoxRetaSim.isSelected()) {
				rbEntradasAguaInoxReta38mm.setEnabled(false);
				rbEntradasAguaInoxReta50mm.setEnabled(true);
				rbEntradasAguaInoxReta50mm.setSelected(true);
			}
			
			calcularAbracadeiras();
		}
		// 38 mm água goes with 38 mm inlets; the 50 mm block just below goes with 50 mm inlets.
		if (e.getSource() == rbTubulacaoInoxAgua38mm) {
			spQuantTubulacaoInoxAgua38mm.setEnabled(true);
			spQuantTubulacaoInoxAgua50mm.setEnabled(false);
			
			// Entradas de água.
			if (rbEntradasAguaInoxRetaSim.isSelected()) {
				rbEntradasAguaInoxReta38mm.setEnabled(true);
				rbEntradasAguaInoxReta38mm.setSelected(true);
				rbEntradasAguaInoxReta50mm.setEnabled(false);
			}
			
			calcularAbracadeiras();
		} if (e.getSource() == rbTubulacaoInoxAgua50mm) {
			spQuantTubulacaoInoxAgua38mm.setEnabled(false);
			spQuantTubulacaoInoxAgua50mm.setEnabled(true);
			
			// Entradas de água.
			if (rbEntradasAguaInoxRetaSim.isSelected()) {
				rbEntradasAguaInoxReta38mm.setEnabled(false);
				rbEntradasAguaInoxReta50mm.setEnabled(true);
				rbEntradasAguaInoxReta50mm.setSelected(true);
			}
			
			calcularAbracadeiras();
		}
		
		// No água tubing: the Não-side diameter choice replaces the picture, and both inlet sizes
		// become selectable because no water pipe size constrains them.
		if (e.getSource() == rbTubulacaoInoxAguaNao) {
			rbTubulacaoInoxAgua38mm.setEnabled(false);
			rbTubulacaoInoxAgua50mm.setEnabled(false);
			spQuantTubulacaoInoxAgua38mm.setEnabled(false);
			spQuantTubulacaoInoxAgua50mm.setEnabled(false);

			pnTubulacaoInoxAgua.remove(lbImagemTubulacaoInoxAgua);
			pnTubulacaoInoxAgua.add(lbNaoTubulacaoInoxAgua, "gapleft 20,span 3,wrap");
			pnTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua38mm, "gapleft 20,span 3,wrap");
			pnTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua50mm, "gapleft 20,span 3,wrap");
			pnTubulacaoInoxAgua.updateUI();
			
			// Entradas de água.
			if (rbEntradasAguaInoxRetaSim.isSelected()) {
				rbEntradasAguaInoxReta38mm.setEnabled(true);
				rbEntradasAguaInoxReta50mm.setEnabled(true);
			}
			
			calcularAbracadeiras();
		}

		// Back to Sim for PVC: with 75 mm leite tubing the PVC line is held at 75 mm. The filter's
		// Sim option is enabled again.
		if (e.getSource() == rbTubulacaoPVCSim) {
			rbTubulacaoPVC75mm.setEnabled(true);
			if (rbTubulacaoPVC50mm.isSelected()) {
				spQuantTubulacaoPVC50mm.setEnabled(true);
			} if (rbTubulacaoPVC75mm.isSelected()) {
				spQuantTubulacaoPVC75mm.setEnabled(true);
			}
			
			pnTubulacaoPVC.remove(lbNaoTubulacaoPVC);
			pnTubulacaoPVC.remove(rbNaoTubulacaoPVC50mm);
			pnTubulacaoPVC.remove(rbNaoTubulacaoPVC75mm);
			pnTubulacaoPVC.add(lbImagemTubulacaoPVC, "span 3,gaptop 30,wrap");
			pnTubulacaoPVC.updateUI();
			
			// Com leite em 75mm, o PVC fica só em 75mm.
			if (rbTubulacaoInoxLeite75mm.isSelected()) {
				rbTubulacaoPVC50mm.setEnabled(false);
				spQuantTubulacaoPVC50mm.setEnabled(false);
				rbTubulacaoPVC75mm.setEnabled(true);
				rbTubulacaoPVC75mm.setSelected(true);
				spQuantTubulacaoPVC75mm.setEnabled(true);
			}
			
			rbFiltroLinhaSim.setEnabled(true);
			calcularAbracadeiras();
		} 
		if (e.getSource() == rbTubulacaoPVC50mm) {
			spQuantTubulacaoPVC50mm.setEnabled(true);
			spQuantTubulacaoPVC75mm.setEnabled(false);
			
			calcularAbracadeiras();
		}
		if (e.getSource() == rbTubulacaoPVC75mm) {
			spQuantTubulacaoPVC50mm.setEnabled(false);
			spQuantTubulacaoPVC75mm.setEnabled(true);
			
			rbFiltroLinhaSim.setEnabled(true);
			calcularAbracadeiras();
		}
		
		// No PVC: the Não-side diameter decides which PVC row Avançar records at quantity 0 and
		// which drain collar receives quantDreno.
		if (e.getSource() == rbTubulacaoPVCNao) {
			rbTubulacaoPVC50mm.setEnabled(false);
			rbTubulacaoPVC75mm.setEnabled(false);
			spQuantTubulacaoPVC50mm.setEnabled(false);
			spQuantTubulacaoPVC75mm.setEnabled(false);
			
			pnTubulacaoPVC.remove(lbImagemTubulacaoPVC);
			pnTubulacaoPVC.add(lbNaoTubulacaoPVC, "gapleft 20,span 3,wrap");
			pnTubulacaoPVC.add(rbNaoTubulacaoPVC50mm, "gapleft 20,span 3,wrap");
			pnTubulacaoPVC.add(rbNaoTubulacaoPVC75mm, "gapleft 20,span 3,wrap");
			pnTubulacaoPVC.updateUI();
			
			calcularAbracadeiras();
		}
		
		// The filter picture is re-added at the end of the panel. With isTauraSelected that label
		// has no icon, so nothing visible appears.
		if (e.getSource() == rbFiltroLinhaSim) {
			rbTubulacaoFiltroLinha75mm.setEnabled(true);
			spQuantTubulacaoFiltroLinha75mm.setEnabled(true);
			
			pnFiltroLinha.add(lbImagemFiltroLinha, "span 3,gaptop 30,wrap");
			pnFiltroLinha.updateUI();
			
			calcularAbracadeiras();
		} if (e.getSource() == rbFiltroLinhaNao) {
			rbTubulacaoFiltroLinha75mm.setEnabled(false);
			spQuantTubulacaoFiltroLinha75mm.setEnabled(false);
			
			pnFiltroLinha.remove(lbImagemFiltroLinha);
			pnFiltroLinha.updateUI();
			
			calcularAbracadeiras();
		}
		if (e.getSource() == rbTubulacaoFiltroLinha75mm) {
			spQuantTubulacaoFiltroLinha75mm.setEnabled(true);
			calcularAbracadeiras();
		}
		
		// Leite inlets at Sim: the size follows the leite tubing when there is tubing; without
		// tubing both sizes stay open.
		if (e.getSource() == rbEntradasLeiteInox180Sim) {
			if (rbTubulacaoInoxLeiteSim.isSelected()) {
				if (rbTubulacaoInoxLeite50mm.isSelected()) {
					rbEntradasLeiteInox18050mm.setEnabled(true);
					rbEntradasLeiteInox18050mm.setSelected(true);
				} if (rbTubulacaoInoxLeite75mm.isSelected()) {
					rbEntradasLeiteInox18075mm.setSelected(true);
					rbEntradasLeiteInox18075mm.setEnabled(true);
				}
			} if (rbTubulacaoInoxLeiteNao.isSelected()) {
				rbEntradasLeiteInox18050mm.setEnabled(true);
				rbEntradasLeiteInox18075mm.setEnabled(true);
			}
			pnEntradasLeiteInox180.add(lbImagemEntradasLeiteInox180, "gaptop 30,wrap");
			pnEntradasLeiteInox180.updateUI();
		} if (e.getSource() == rbEntradasLeiteInox180Nao) {
			rbEntradasLeiteInox18050mm.setEnabled(false);
			rbEntradasLeiteInox18075mm.setEnabled(false);
			
			pnEntradasLeiteInox180.remove(lbImagemEntradasLeiteInox180);
			pnEntradasLeiteInox180.updateUI();
		}
		
		// Washer at Sim: the água inlet labels depend on the washer type. Pé de galinha counts
		// quantConjuntos + 1 (or + 2 on linha baixa); the vela types count a flat 1 (or 2).
		if (e.getSource() == rbLavadorSim) {
			rbLavadorPeDeGalinha.setEnabled(true);
			rbLavadorVela.setEnabled(true);
			rbLavadorVelaInox.setEnabled(true);
			
			pnLavador.add(lbImagemLavador, "gaptop 30,wrap");
			pnLavador.updateUI();
			
			if (rbLavadorPeDeGalinha.isSelected()) {
				if (isLinhaBaixa) {
					rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+2)+" UN)");
					rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+2)+" UN)");
				} else {
					rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+1)+" UN)");
					rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+1)+" UN)");
				}
			} else {
				if (isLinhaBaixa) {
					rbEntradasAguaInoxReta38mm.setText("38mm (2 UN)");
					rbEntradasAguaInoxReta50mm.setText("50mm (2 UN)");
				} else {
					rbEntradasAguaInoxReta38mm.setText("38mm (1 UN)");
					rbEntradasAguaInoxReta50mm.setText("50mm (1 UN)");
				}
			}
		} 
		// No washer: the inlet labels return to the per-conjunto count; 5 conjuntos give 6 UN, or
		// 7 on linha baixa.
		if (e.getSource() == rbLavadorNao) {
			rbLavadorPeDeGalinha.setEnabled(false);
			rbLavadorVela.setEnabled(false);
			rbLavadorVelaInox.setEnabled(false);
			
			pnLavador.remove(lbImagemLavador);
			pnLavador.updateUI();
			
			if (isLinhaBaixa) {
				rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+2)+" UN)");
				rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+2)+" UN)");
			} else {
				rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+1)+" UN)");
				rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+1)+" UN)");
			}
		}
		if (e.getSource() == rbLavadorPeDeGalinha) {
			lbImagemLavador.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/lavador-pe-de-galinha.png")));
			lbImagemLavador.updateUI();
			pnLavador.updateUI();
			
			if (isLinhaBaixa) {
				rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+2)+" UN)");
				rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+2)+" UN)");
			} else {
				rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+1)+" UN)");
				rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+1)+" UN)");
			}
		}
		// Vela washers take a flat inlet count. Avançar applies the same rule when it sets the
		// água inlet row to 1, or 2 on linha baixa.
		if (e.getSource() == rbLavadorVela || e.getSource() ==  rbLavadorVelaInox) {
			if (e.getSource() == rbLavadorVela) {
				lbImagemLavador.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/lavador-vela.png")));
			} else {
				lbImagemLavador.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/lavador-vela-inox.png")));
			}
			lbImagemLavador.updateUI();
			pnLavador.updateUI();
			
			if (isLinhaBaixa) {
				rbEntradasAguaInoxReta38mm.setText("38mm (2 UN)");
				rbEntradasAguaInoxReta50mm.setText("50mm (2 UN)");
			} else {
				rbEntradasAguaInoxReta38mm.setText("38mm (1 UN)");
				rbEntradasAguaInoxReta50mm.setText("50mm (1 UN)");
			}
		}
		
		// Água inlets at Sim: the size follows the água tubing when there is tubing; otherwise
		// both sizes stay open.
		if (e.getSource() == rbEntradasAguaInoxRetaSim) {	
			if (rbTubulacaoInoxAguaSim.isSelected()) {
				if (rbTubulacaoInoxAgua38mm.isSelected()) {
					rbEntradasAguaInoxReta38mm.setSelected(true);
					rbEntradasAguaInoxReta38mm.setEnabled(true);
				} if (rbTubulacaoInoxAgua50mm.isSelected()) {
					rbEntradasAguaInoxReta50mm.setSelected(true);
					rbEntradasAguaInoxReta50mm.setEnabled(true);
				}
			} if (rbTubulacaoInoxAguaNao.isSelected()) {
				rbEntradasAguaInoxReta38mm.setEnabled(true);
				rbEntradasAguaInoxReta50mm.setEnabled(true);
			} 
			
			pnEntradasAguaInoxReta.add(lbImagemEntradasAguaInoxReta, "gaptop 30,wrap");
			pnEntradasAguaInoxReta.updateUI();
		} if (e.getSource() == rbEntradasAguaInoxRetaNao) {
			rbEntradasAguaInoxReta38mm.setEnabled(false);
			rbEntradasAguaInoxReta50mm.setEnabled(false);
			
			pnEntradasAguaInoxReta.remove(lbImagemEntradasAguaInoxReta);
			pnEntradasAguaInoxReta.updateUI();
		}
		
		// Contenção at Sim enables the type controls and only the current type's spinner. It then
		// resets supports from that size: Normal as ceil(n / 2) + 1, the other types as n + 1.
		if (e.getSource() == rbContencaoSim) {
			rbContencaoNormal.setEnabled(true);
			rbContencaoEspecial.setEnabled(true);
			rbContencaoAutoSustentavel.setEnabled(true);
			checkFechamentoVContencao.setEnabled(true);
			checkEscadaFosso2Degraus.setEnabled(true);
			checkEscadaFosso3Degraus.setEnabled(true);
			
			if (rbContencaoNormal.isSelected()) {
				spQuantContencaoNormal.setEnabled(true);
			} else if (rbContencaoEspecial.isSelected()) {
				spQuantContencaoEspecial.setEnabled(true);
			} else if (rbContencaoAutoSustentavel.isSelected()) {
				spQuantContencaoAutoSustentavel.setEnabled(true);
			}
			
			pnContencao.add(lbImagemContencao,"gaptop 20,span 2,wrap");
			pnContencao.updateUI();
			
			if (rbContencaoNormal.isSelected()) {
				double quantContencao = Double.parseDouble((String) spQuantContencaoNormal.getValue());
				int quantSuporte = (int)Math.ceil(quantContencao/2.00);
				quantSuporte+=1;
				spQuantSuporteUniversal.setValue(quantSuporte+"");
			} else if (rbContencaoEspecial.isSelected()) {
				spQuantSuporteUniversal.setValue(Integer.parseInt(spQuantContencaoEspecial.getValue()+"")+1+"");
			} else if (rbContencaoAutoSustentavel.isSelected()) {
				spQuantSuporteUniversal.setValue(Integer.parseInt(spQuantContencaoAutoSustentavel.getValue()+"")+1+"");
			}
			
			calcularAbracadeiras();
		} 
		// Even at Não, supports are recomputed from the selected type's size; Normal 6 gives 4.
		if (e.getSource() == rbContencaoNao) {
			rbContencaoNormal.setEnabled(false);
			spQuantContencaoNormal.setEnabled(false);
			rbContencaoEspecial.setEnabled(false);
			spQuantContencaoEspecial.setEnabled(false);
			rbContencaoAutoSustentavel.setEnabled(false);
			spQuantContencaoAutoSustentavel.setEnabled(false);
			checkFechamentoVContencao.setEnabled(false);
			checkEscadaFosso2Degraus.setEnabled(false);
			checkEscadaFosso3Degraus.setEnabled(false);
			
			pnContencao.remove(lbImagemContencao);
			pnContencao.updateUI();
			
			if (rbContencaoNormal.isSelected()) {
				double quantContencao = Double.parseDouble((String) spQuantContencaoNormal.getValue());
				int quantSuporte = (int)Math.ceil(quantContencao/2.00);
				quantSuporte+=1;
				spQuantSuporteUniversal.setValue(quantSuporte+"");
			} else if (rbContencaoEspecial.isSelected()) {
				spQuantSuporteUniversal.setValue(Integer.parseInt(spQuantContencaoEspecial.getValue()+"")+1+"");
			} else if (rbContencaoAutoSustentavel.isSelected()) {
				spQuantSuporteUniversal.setValue(Integer.parseInt(spQuantContencaoAutoSustentavel.getValue()+"")+1+"");
			}
			
			calcularAbracadeiras();
		}
		// Switching type enables only that type's spinner and sets supports (Normal 7 gives 5). If
		// the value changes, the setValue already triggers SpinnerListenerSuporte's recount before
		// this explicit one.
		if (e.getSource() == rbContencaoNormal) {
			spQuantContencaoNormal.setEnabled(true);
			spQuantContencaoEspecial.setEnabled(false);
			spQuantContencaoAutoSustentavel.setEnabled(false);
			
			double quantContencao = Double.parseDouble((String) spQuantContencaoNormal.getValue());
			int quantSuporte = (int)Math.ceil(quantContencao/2.00);
			quantSuporte+=1;
			spQuantSuporteUniversal.setValue(quantSuporte+"");
			
			calcularAbracadeiras();
			
			lbImagemContencao.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/contencao.png")));
			lbImagemContencao.updateUI();
			pnContencao.updateUI();
		}
		// Especial: supports are size + 1; 8 gives 9.
		if (e.getSource() == rbContencaoEspecial) {
			spQuantContencaoEspecial.setEnabled(true);
			spQuantContencaoNormal.setEnabled(false);
			spQuantContencaoAutoSustentavel.setEnabled(false);
			
			spQuantSuporteUniversal.setValue(Integer.parseInt(spQuantContencaoEspecial.getValue()+"")+1+"");
			
			calcularAbracadeiras();
			
			lbImagemContencao.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/contencao.png")));
			lbImagemContencao.updateUI();
			pnContencao.updateUI();
		}
		// Auto-Sustentável has its own picture; the other two types share contencao.png.
		if (e.getSource() == rbContencaoAutoSustentavel) {
			spQuantContencaoAutoSustentavel.setEnabled(true);
			spQuantContencaoNormal.setEnabled(false);
			spQuantContencaoEspecial.setEnabled(false);
			
			spQuantSuporteUniversal.setValue(Integer.parseInt(spQuantContencaoAutoSustentavel.getValue()+"")+1+"");
			
			calcularAbracadeiras();
			
			lbImagemContencao.setIcon(new ImageIcon(this.getClass().getResource("/imagensprodutos/contencaoAutoSustentavel.png")));
			lbImagemContencao.updateUI();
			pnContencao.updateUI();
		}
		
		// The picture column is rebuilt in a fixed order (support, clamp, 1 1/2'' hose, 1'' hose)
		// by removing all four and re-adding those whose boxes are ticked. Adding only the changed
		// picture would put it at the end.
		if (e.getSource() == checkSuporteUniversal) {
			pnImagensKitsSuporte.remove(lbImagemSuporteUniversal);
			pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
			
			if (checkSuporteUniversal.isSelected()) {
				spQuantSuporteUniversal.setEnabled(true);
				pnImagensKitsSuporte.add(lbImagemSuporteUniversal, "wrap");
			} else {
				spQuantSuporteUniversal.setEnabled(false);
			} 
			
			if (checkAbracadeiraInjetada38mm.isSelected() || checkAbracadeiraInjetada50mm.isSelected() || checkAbracadeiraInjetada75mm.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
			}
			if (checkMangueiraSanfonadaMeia.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
			} if (checkMangueiraSanfonadaUma.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
			} 
			
			pnImagensKitsSuporte.updateUI();
		}
		
		// Same rebuild for the 38 mm clamp box. The single clamp picture stays while any of the
		// three clamp boxes is ticked.
		if (e.getSource() == checkAbracadeiraInjetada38mm) {
			pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
			
			if (checkAbracadeiraInjetada38mm.isSelected()) {
				spQuantAbracadeiraInjetada38mm.setEnabled(true);
				pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
			} else {
				spQuantAbracadeiraInjetada38mm.setEnabled(false);
				
				if (checkAbracadeiraInjetada50mm.isSelected() || checkAbracadeiraInjetada75mm.isSelected()) {
					pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
				}
			} 
			
			if (checkMangueiraSanfonadaMeia.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
			} if (checkMangueiraSanfonadaUma.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
			} 
			
			pnImagensKitsSuporte.updateUI();
		} if (e.getSource() == checkAbracadeiraInjetada50mm) {
			// Same rebuild for the 50 mm clamp box, keeping the clamp picture while another clamp
			// box is ticked.
			pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
			
			if (checkAbracadeiraInjetada50mm.isSelected()) {
				spQuantAbracadeiraInjetada50mm.setEnabled(true);
				pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
			} else {
				spQuantAbracadeiraInjetada50mm.setEnabled(false);
				
				if (checkAbracadeiraInjetada38mm.isSelected() || checkAbracadeiraInjetada75mm.isSelected()) {
					pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
				}
			} if (checkMangueiraSanfonadaMeia.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
			} if (checkMangueiraSanfonadaUma.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
			} 
			
			pnImagensKitsSuporte.updateUI();
		} if (e.getSource() == checkAbracadeiraInjetada75mm) {
			// Same rebuild for the 75 mm clamp box.
			pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
			
			if (checkAbracadeiraInjetada75mm.isSelected()) {
				spQuantAbracadeiraInjetada75mm.setEnabled(true);
				pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
			} else {
				spQuantAbracadeiraInjetada75mm.setEnabled(false);
				
				if (checkAbracadeiraInjetada38mm.isSelected() || checkAbracadeiraInjetada50mm.isSelected()) {
					pnImagensKitsSuporte.add(lbImagemAbracadeiraInjetada, "wrap");
				}
			} if (checkMangueiraSanfonadaMeia.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
			} if (checkMangueiraSanfonadaUma.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
			} 
			
			pnImagensKitsSuporte.updateUI();
		}
		
		// Only the 1 1/2'' hose picture is removed and re-added, so it moves to the end of the
		// column, after the 1'' picture if that one is shown.
		if (e.getSource() == checkMangueiraSanfonadaMeia) {
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
			
			if (checkMangueiraSanfonadaMeia.isSelected()) {
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaMeia, "wrap");
			} 
			
			pnImagensKitsSuporte.updateUI();
		} 
		// The 1'' hose has a length spinner that is enabled only while its box is ticked.
		if (e.getSource() == checkMangueiraSanfonadaUma) {
			pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
			
			if (checkMangueiraSanfonadaUma.isSelected()) {
				spQuantMangueiraSanfonadaUma.setEnabled(true);
				pnImagensKitsSuporte.add(lbImagemMangueiraSanfonadaUma, "wrap");
			} else {
				spQuantMangueiraSanfonadaUma.setEnabled(false);
			}
			
			pnImagensKitsSuporte.updateUI();
		}

		// Voltar opens step 1 without touching produtosSelecionados. In this class, step-2 slots
		// are only appended by Avançar.
		if (e.getSource() == btVoltar) {
			new Passo1Produto(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso1Produto();
		} 
		
		if (e.getSource() == btProdutosJaAdicionados) {
			btVoltar.setEnabled(false);
			btProdutosJaAdicionados.setEnabled(false);
			btAvancar.setEnabled(false);
			
			formarTelaProdutosJaAdicionados();
		}

		// Avançar appends this step's slots to produtosSelecionados in the order
		// restaurarConfiguracoes reads them, using null for declined options so positions stay
		// fixed. It then opens step 3, or step 5 when soAutomacao is set. With
		// abriuConfiguracaoAnterior nothing is appended and only navigation happens.
		if (e.getSource() == btAvancar) {			
			try {
				if (!abriuConfiguracaoAnterior) {
					// Balão e mangueira sanfonada.
					if (!soAutomacao) {
						// Balão by radio: inox 45 gives row 2, inox 60 row 3, acrílico 45 row 5
						// and acrílico 60 row 6. With a 75 mm PVC line, the 45-litre balões'
						// shared composition gets one 75 mm União.
						if (rbBalaoInox45lt.isSelected()) {
							if (rbTubulacaoPVCSim.isSelected() && rbTubulacaoPVC75mm.isSelected()) {
								produtosPassoAtual.get(2).getComposicao().get(0).setQuantSolicitada(1);
							}
							produtosSelecionados.add(produtosPassoAtual.get(2));
						} else if (rbBalaoInox60lt.isSelected()) {
							produtosSelecionados.add(produtosPassoAtual.get(3));
						} else if (rbBalaoAcrilico45lt.isSelected()) {
							if (rbTubulacaoPVCSim.isSelected() && rbTubulacaoPVC75mm.isSelected()) {
								produtosPassoAtual.get(5).getComposicao().get(0).setQuantSolicitada(1);
							}
							produtosSelecionados.add(produtosPassoAtual.get(5));
						} else if (rbBalaoAcrilico60lt.isSelected()) {
							produtosSelecionados.add(produtosPassoAtual.get(6));
						} else {
							// When no balão is selected (the locked codes), the slot is still
							// filled with null to keep later positions fixed.
							produtosSelecionados.add(null);
						}
						
						if (checkMangueiraSanfonadaUma.isSelected()) {
							// Parses the 12.5-step string, so "37.5" becomes 37.5 m, and records
							// it on row 25.
							float quant = Float.parseFloat((String) spQuantMangueiraSanfonadaUma.getValue());
							produtosPassoAtual.get(25).setQuantSolicitada(quant);
							produtosSelecionados.add(produtosPassoAtual.get(25));
						} else {
							produtosSelecionados.add(null);
						}
					}
					
					// Valve, drain and hook counts default to 1. The valve and drain become 2 when
					// the step-1 line item at position 1 is "LB".
					int quantValvula = 1;
					int quantDreno = 1;
					int quantGancho = 1;
					
					if (!soAutomacao && produtosSelecionados.get(1).getCodigo().equals("LB")) {
						quantValvula = 2;
						quantDreno = 2;
					}
					
					if (!soAutomacao) {
						// The hook, row 34, takes the third slot. restaurarConfiguracoes skips
						// this slot without reading it.
						produtosPassoAtual.get(34).setQuantSolicitada(quantGancho);
						produtosSelecionados.add(produtosPassoAtual.get(34));
					}
					
					// With isTauraSelected the four fixed components, rows 28–31, follow the hook,
					// which is why restaurarConfiguracoes skips four more positions in that case.
					if (isTauraSelected) {
						produtosSelecionados.add(produtosPassoAtual.get(28));
						produtosSelecionados.add(produtosPassoAtual.get(29));
						produtosSelecionados.add(produtosPassoAtual.get(30));
						produtosSelecionados.add(produtosPassoAtual.get(31));
					}
					// Tubulação de inox do leite.
					if (rbTubulacaoInoxLeiteSim.isSelected()) {
						if (rbTubulacaoInoxLeite50mm.isSelected()) {
							// Leite 50 mm: metres come from the spinner string. The União count is
							// 8 on linha baixa (1 otherwise) plus one per extra 6 m; 24 m on linha
							// baixa gives 8 + 3 = 11.
							int quant = Integer.parseInt((String) spQuantTubulacaoInoxLeite50mm.getValue());
							produtosPassoAtual.get(9).setQuantSolicitada(quant);
							if (isLinhaBaixa) {
								produtosPassoAtual.get(9).getComposicao().get(1).setQuantSolicitada(8);
							}
							if (quant > 6) {
								int quantAdicionalUnioes = (quant-6)/6;
								produtosPassoAtual.get(9).getComposicao().get(1).setQuantSolicitada(produtosPassoAtual.get(9).getComposicao().get(1).getQuantSolicitada()+quantAdicionalUnioes);
							}
							produtosSelecionados.add(produtosPassoAtual.get(9));

							// Position 0 of produtosSelecionados, the step-1 unit, is replaced by
							// the variant for the chosen balão at 50 mm: acrílico 45 is size − 8,
							// acrílico 60 size − 6, inox 45 size − 4, inox 60 size − 2. The
							// 60-litre variants switch composition positions 6 and 7 to 0 and 1,
							// on the list that every variant shares.
							if (!soAutomacao) {
								if (rbBalaoAcrilico45lt.isSelected()) {
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-8));
								} else if (rbBalaoAcrilico60lt.isSelected()) {
									produtosPassoAtual.get(produtosPassoAtual.size()-6).getComposicao().get(6).setQuantSolicitada(0);
						    		produtosPassoAtual.get(produtosPassoAtual.size()-6).getComposicao().get(7).setQuantSolicitada(1);
						    		
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-6));
								} else if (rbBalaoInox45lt.isSelected()) {
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-4));
								} else if (rbBalaoInox60lt.isSelected()) {
									produtosPassoAtual.get(produtosPassoAtual.size()-2).getComposicao().get(6).setQuantSolicitada(0);
						    		produtosPassoAtual.get(produtosPassoAtual.size()-2).getComposicao().get(7).setQuantSolicitada(1);
						    		
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-2));
								}
								
								// Positions 0 and 3 of the chosen unit's composition get 2 on
								// linha baixa and 1 otherwise. The 75 mm path sets positions 2 and
								// 5 instead.
								if (isLinhaBaixa) {
									produtosSelecionados.get(0).getComposicao().get(0).setQuantSolicitada(2);
									produtosSelecionados.get(0).getComposicao().get(3).setQuantSolicitada(2);
								} else {
									produtosSelecionados.get(0).getComposicao().get(0).setQuantSolicitada(1);
									produtosSelecionados.get(0).getComposicao().get(3).setQuantSolicitada(1);
								}
							}
						} else {
							// The 75 mm path mirrors the 50 mm one, using row 10 and the odd
							// offsets size − 7, − 5, − 3 and − 1.
							int quant = Integer.parseInt((String) spQuantTubulacaoInoxLeite75mm.getValue());
							produtosPassoAtual.get(10).setQuantSolicitada(quant);
							if (isLinhaBaixa) {
								produtosPassoAtual.get(10).getComposicao().get(1).setQuantSolicitada(8);
							}
							if (quant > 6) {
								int quantAdicionalUnioes = (quant-6)/6;
								produtosPassoAtual.get(10).getComposicao().get(1).setQuantSolicitada(produtosPassoAtual.get(10).getComposicao().get(1).getQuantSolicitada()+quantAdicionalUnioes);
							}
							produtosSelecionados.add(produtosPassoAtual.get(10));

							if (!soAutomacao) {
								if (rbBalaoAcrilico45lt.isSelected()) {
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-7));
								} else if (rbBalaoAcrilico60lt.isSelected()) {
									produtosPassoAtual.get(produtosPassoAtual.size()-5).getComposicao().get(6).setQuantSolicitada(0);
						    		produtosPassoAtual.get(produtosPassoAtual.size()-5).getComposicao().get(7).setQuantSolicitada(1);
						    		
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-5));
								} else if (rbBalaoInox45lt.isSelected()) {
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-3));
								} else if (rbBalaoInox60lt.isSelected()) {
									produtosPassoAtual.get(produtosPassoAtual.size()-1).getComposicao().get(6).setQuantSolicitada(0);
						    		produtosPassoAtual.get(produtosPassoAtual.size()-1).getComposicao().get(7).setQuantSolicitada(1);
						    		
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-1));
								} else {
									// With no balão selected, position 0 keeps the step-1 unit;
									// the two locked codes still get positions 6 and 7 switched
									// for 75 mm.
									if (produtosSelecionados.get(0).getCodigo().equals("132712-7") || 
										produtosSelecionados.get(0).getCodigo().equals("132900-6")) {
										produtosSelecionados.get(0).getComposicao().get(6).setQuantSolicitada(0);
										produtosSelecionados.get(0).getComposicao().get(7).setQuantSolicitada(1);
									}
								}
								
								if (isLinhaBaixa) {
									produtosSelecionados.get(0).getComposicao().get(2).setQuantSolicitada(2);
									produtosSelecionados.get(0).getComposicao().get(5).setQuantSolicitada(2);
								} else {
									produtosSelecionados.get(0).getComposicao().get(2).setQuantSolicitada(1);
									produtosSelecionados.get(0).getComposicao().get(5).setQuantSolicitada(1);
								}
							}
						}
					} else {
						// Caso não haja tubulação do leite.
						if (rbNaoTubulacaoInoxLeite50mm.isSelected()) {
							produtosPassoAtual.get(9).setQuantSolicitada(0);
							produtosSelecionados.add(produtosPassoAtual.get(9));  
							
							if (!soAutomacao) {
								if (rbBalaoAcrilico45lt.isSelected()) {
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-8));
								} else if (rbBalaoAcrilico60lt.isSelected()) {
									produtosPassoAtual.get(produtosPassoAtual.size()-6).getComposicao().get(6).setQuantSolicitada(0);
						    		produtosPassoAtual.get(produtosPassoAtual.size()-6).getComposicao().get(7).setQuantSolicitada(1);
						    		
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-6));
								} else if (rbBalaoInox45lt.isSelected()) {
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-4));
								} else if (rbBalaoInox60lt.isSelected()) {
									produtosPassoAtual.get(produtosPassoAtual.size()-2).getComposicao().get(6).setQuantSolicitada(0);
						    		produtosPassoAtual.get(produtosPassoAtual.size()-2).getComposicao().get(7).setQuantSolicitada(1);
						    		
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-2));
								}
								
								if (isLinhaBaixa) {
									produtosSelecionados.get(0).getComposicao().get(0).setQuantSolicitada(2);
									produtosSelecionados.get(0).getComposicao().get(3).setQuantSolicitada(2);
								} else {
									produtosSelecionados.get(0).getComposicao().get(0).setQuantSolicitada(1);
									produtosSelecionados.get(0).getComposicao().get(3).setQuantSolicitada(1);
								}
							} 
						} else if (rbNaoTubulacaoInoxLeite75mm.isSelected()) {
							produtosPassoAtual.get(10).setQuantSolicitada(0);
							produtosSelecionados.add(produtosPassoAtual.get(10));
							
							if (!soAutomacao) {
								if (rbBalaoAcrilico45lt.isSelected()) {
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-7));
								} else if (rbBalaoAcrilico60lt.isSelected()) {
									produtosPassoAtual.get(produtosPassoAtual.size()-5).getComposicao().get(6).setQuantSolicitada(0);
						    		produtosPassoAtual.get(produtosPassoAtual.size()-5).getComposicao().get(7).setQuantSolicitada(1);
						    		
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-5));
								} else if (rbBalaoInox45lt.isSelected()) {
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-3));
								} else if (rbBalaoInox60lt.isSelected()) {
									produtosPassoAtual.get(produtosPassoAtual.size()-1).getComposicao().get(6).setQuantSolicitada(0);
						    		produtosPassoAtual.get(produtosPassoAtual.size()-1).getComposicao().get(7).setQuantSolicitada(1);
						    		
								    produtosSelecionados.set(0, produtosPassoAtual.get(produtosPassoAtual.size()-1));
								} else {
									if (produtosSelecionados.get(0).getCodigo().equals("132712-7") || 
										produtosSelecionados.get(0).getCodigo().equals("132900-6")) {
											produtosSelecionados.get(0).getComposicao().get(6).setQuantSolicitada(0);
											produtosSelecionados.get(0).getComposicao().get(7).setQuantSolicitada(1);
									}
								}
								
								if (isLinhaBaixa) {
									produtosSelecionados.get(0).getComposicao().get(2).setQuantSolicitada(2);
									produtosSelecionados.get(0).getComposicao().get(5).setQuantSolicitada(2);
								} else {
									produtosSelecionados.get(0).getComposicao().get(2).setQuantSolicitada(1);
									produtosSelecionados.get(0).getComposicao().get(5).setQuantSolicitada(1);
								}
							} 
						}
					}
					// Entradas de leite e válvula.
					if (!soAutomacao) {
						// Leite inlet row: 13 for 50 mm, 14 for 75 mm, raised to quantConjuntos +
						// 2 on linha baixa and otherwise left at the built quantConjuntos + 1.
						// Declining inlets adds null.
						if (rbEntradasLeiteInox180Sim.isSelected()) {
							if (rbEntradasLeiteInox18050mm.isSelected()) {
								if (isLinhaBaixa) {
									produtosPassoAtual.get(13).setQuantSolicitada(quantConjuntos + 2);
								}
								produtosSelecionados.add(produtosPassoAtual.get(13));
							} else {
								if (isLinhaBaixa) {
									produtosPassoAtual.get(14).setQuantSolicitada(quantConjuntos + 2);
								}
								produtosSelecionados.add(produtosPassoAtual.get(14));
							}
						} else {
							// No caso de ser "Não".
							produtosSelecionados.add(null);
						}
						// The backwash valve, row 32, always follows the inlet slot when
						// soAutomacao is off, with quantValvula units.
						produtosPassoAtual.get(32).setQuantSolicitada(quantValvula);
						produtosSelecionados.add(produtosPassoAtual.get(32));
					}
					
					// Tubulação de inox da água.
					if (rbTubulacaoInoxAguaSim.isSelected()) {
						// Água 38 mm: the União count becomes (metres − 6) / 6 only above 6 m, so
						// 18 m gives 2. At 6 m the built 0 stays.
						if (rbTubulacaoInoxAgua38mm.isSelected()) {
							int quant = Integer.parseInt((String) spQuantTubulacaoInoxAgua38mm.getValue());
							produtosPassoAtual.get(7).setQuantSolicitada(quant);
							if (quant > 6) {
								int quantTotalUnioes = (quant-6)/6;
								produtosPassoAtual.get(7).getComposicao().get(5).setQuantSolicitada(quantTotalUnioes);
							}
							produtosSelecionados.add(produtosPassoAtual.get(7));
						} else {
							int quant = Integer.parseInt((String) spQuantTubulacaoInoxAgua50mm.getValue());
							produtosPassoAtual.get(8).setQuantSolicitada(quant);
							if (quant > 6) {
								int quantTotalUnioes = (quant-6)/6;
								produtosPassoAtual.get(8).getComposicao().get(6).setQuantSolicitada(quantTotalUnioes);
							}
							produtosSelecionados.add(produtosPassoAtual.get(8));
						}
					} else {
						// Caso não haja tubulação da água.
						if (rbNaoTubulacaoInoxAgua38mm.isSelected()) {
							produtosPassoAtual.get(7).setQuantSolicitada(0);
							produtosSelecionados.add(produtosPassoAtual.get(7));
						} else if (rbNaoTubulacaoInoxAgua50mm.isSelected()) {
							produtosPassoAtual.get(8).setQuantSolicitada(0);
							produtosSelecionados.add(produtosPassoAtual.get(8));
						}
					} 
					
					if (!soAutomacao) {
						if (rbEntradasAguaInoxRetaSim.isSelected()) {
							// The first test is true when a washer is wanted and it is not pé de
							// galinha, meaning a vela type: then 1 inlet, or 2 on linha baixa.
							// Otherwise the count stays per conjunto, + 1 as built or + 2 on linha
							// baixa.
							if (rbEntradasAguaInoxReta38mm.isSelected()) {
								// Com lavador de vela, a quantidade de entradas não depende dos conjuntos.
								if (!rbLavadorNao.isSelected() &&
								   (!rbLavadorSim.isSelected() || !rbLavadorPeDeGalinha.isSelected())) {
								   if (isLinhaBaixa) {
									   produtosPassoAtual.get(15).setQuantSolicitada(2);
								   } else {
									   produtosPassoAtual.get(15).setQuantSolicitada(1);
								   }
								} else {
									if (isLinhaBaixa) {
										produtosPassoAtual.get(15).setQuantSolicitada((quantConjuntos+2));
									}
								}
								produtosSelecionados.add(produtosPassoAtual.get(15));
							} else {
								if (!rbLavadorNao.isSelected() &&
									(!rbLavadorSim.isSelected() || !rbLavadorPeDeGalinha.isSelected())) {
									if (isLinhaBaixa) {
										produtosPassoAtual.get(16).setQuantSolicitada(2);
									} else {
										produtosPassoAtual.get(16).setQuantSolicitada(1);
									}
							    } else {
									if (isLinhaBaixa) {
										produtosPassoAtual.get(16).setQuantSolicitada((quantConjuntos+2));
									}
								}
								produtosSelecionados.add(produtosPassoAtual.get(16));
							}
						} else {
							produtosSelecionados.add(null);
						}
						
						// Washer row 17, 18 or 19. For the vela types, the diameter set that is
						// not used is zeroed in the shared composition (positions 7–11 for 38 mm
						// water, 2–6 for 50 mm), and a note is added to the unit's official name.
						if (rbLavadorSim.isSelected()) {
							if (rbLavadorPeDeGalinha.isSelected()) {
								produtosSelecionados.add(produtosPassoAtual.get(17));
							} else if (rbLavadorVela.isSelected()) {
								if ((rbTubulacaoInoxAguaSim.isSelected() && rbTubulacaoInoxAgua38mm.isSelected()) || 
									(rbTubulacaoInoxAguaNao.isSelected() && rbNaoTubulacaoInoxAgua38mm.isSelected())) {
									produtosPassoAtual.get(18).getComposicao().get(7).setQuantSolicitada(0);
									produtosPassoAtual.get(18).getComposicao().get(8).setQuantSolicitada(0);
									produtosPassoAtual.get(18).getComposicao().get(9).setQuantSolicitada(0);
									produtosPassoAtual.get(18).getComposicao().get(10).setQuantSolicitada(0);
									produtosPassoAtual.get(18).getComposicao().get(11).setQuantSolicitada(0);
								} else if ((rbTubulacaoInoxAguaSim.isSelected() && rbTubulacaoInoxAgua50mm.isSelected()) || 
										   (rbTubulacaoInoxAguaNao.isSelected() && rbNaoTubulacaoInoxAgua50mm.isSelected())) {
									produtosPassoAtual.get(18).getComposicao().get(2).setQuantSolicitada(0);
									produtosPassoAtual.get(18).getComposicao().get(3).setQuantSolicitada(0);
									produtosPassoAtual.get(18).getComposicao().get(4).setQuantSolicitada(0);
									produtosPassoAtual.get(18).getComposicao().get(5).setQuantSolicitada(0);
									produtosPassoAtual.get(18).getComposicao().get(6).setQuantSolicitada(0);
								}
								produtosSelecionados.add(produtosPassoAtual.get(18));
								// The note is built from getDescricao, so it replaces any earlier
								// official name rather than adding to it.
								produtosSelecionados.get(0).setNomeOficial((produtosSelecionados.get(0).getDescricao() + " (Obs: retirar 'Tubo inox de ligação da cuba com a tubulação de lavagem' da Unidade Final)"));
							} else if (rbLavadorVelaInox.isSelected()) {
								if ((rbTubulacaoInoxAguaSim.isSelected() && rbTubulacaoInoxAgua38mm.isSelected()) || 
									(rbTubulacaoInoxAguaNao.isSelected() && rbNaoTubulacaoInoxAgua38mm.isSelected())) {
									produtosPassoAtual.get(19).getComposicao().get(7).setQuantSolicitada(0);
									produtosPassoAtual.get(19).getComposicao().get(8).setQuantSolicitada(0);
									produtosPassoAtual.get(19).getComposicao().get(9).setQuantSolicitada(0);
									produtosPassoAtual.get(19).getComposicao().get(10).setQuantSolicitada(0);
									produtosPassoAtual.get(19).getComposicao().get(11).setQuantSolicitada(0);
								} else if ((rbTubulacaoInoxAguaSim.isSelected() && rbTubulacaoInoxAgua50mm.isSelected()) || 
										   (rbTubulacaoInoxAguaNao.isSelected() && rbNaoTubulacaoInoxAgua50mm.isSelected())) {
									produtosPassoAtual.get(19).getComposicao().get(2).setQuantSolicitada(0);
									produtosPassoAtual.get(19).getComposicao().get(3).setQuantSolicitada(0);
									produtosPassoAtual.get(19).getComposicao().get(4).setQuantSolicitada(0);
									produtosPassoAtual.get(19).getComposicao().get(5).setQuantSolicitada(0);
									produtosPassoAtual.get(19).getComposicao().get(6).setQuantSolicitada(0);
								}
								produtosSelecionados.add(produtosPassoAtual.get(19));
								produtosSelecionados.get(0).setNomeOficial((produtosSelecionados.get(0).getDescricao() + " (Obs: retirar 'Tubo inox de ligação da cuba com a tubulação de lavagem' da Unidade Final)"));
							}
						} else {
							produtosSelecionados.add(null);
						}
						// The 1 1/2'' hose, row 24, is recorded with its built quantity.
						if (checkMangueiraSanfonadaMeia.isSelected()) {
							produtosSelecionados.add(produtosPassoAtual.get(24));
						} else {
							produtosSelecionados.add(null);
						}
						
					}
					// Tubulação de PVC.
					if (rbTubulacaoPVCSim.isSelected()) {
						// PVC 50 mm, row 11: metres come from the spinner. On linha baixa the
						// fittings become 2 tampões, 14 curvas and 2 tees. Above 12 m the luvas
						// become (metres − 6) / 6, so 18 m gives 2. The drain valve's 50 mm collar
						// gets quantDreno.
						if (rbTubulacaoPVC50mm.isSelected()) {
							int quant = Integer.parseInt((String) spQuantTubulacaoPVC50mm.getValue());
							produtosPassoAtual.get(11).setQuantSolicitada(quant);
							if (isLinhaBaixa) {
								produtosPassoAtual.get(11).getComposicao().get(0).setQuantSolicitada(2);
								produtosPassoAtual.get(11).getComposicao().get(1).setQuantSolicitada(14);
								produtosPassoAtual.get(11).getComposicao().get(2).setQuantSolicitada(2);
							}
							// Up to 12 m the single built luva stays.
							if (quant > 12) {
								int quantTotalLuvas = (quant-6)/6;
								produtosPassoAtual.get(11).getComposicao().get(3).setQuantSolicitada(quantTotalLuvas);
							}
							produtosSelecionados.add(produtosPassoAtual.get(11));
							
							produtosPassoAtual.get(33).getComposicao().get(0).setQuantSolicitada(quantDreno);
						} else {
							int quant = Integer.parseInt((String) spQuantTubulacaoPVC75mm.getValue());
							produtosPassoAtual.get(12).setQuantSolicitada(quant);
							if (isLinhaBaixa) {
								produtosPassoAtual.get(12).getComposicao().get(0).setQuantSolicitada(2);
								produtosPassoAtual.get(12).getComposicao().get(1).setQuantSolicitada(14);
								produtosPassoAtual.get(12).getComposicao().get(2).setQuantSolicitada(2);
							}
							if (quant > 12) {
								int quantTotalLuvas = (quant-6)/6;
								produtosPassoAtual.get(12).getComposicao().get(3).setQuantSolicitada(quantTotalLuvas);
							}
							produtosSelecionados.add(produtosPassoAtual.get(12));

							produtosPassoAtual.get(33).getComposicao().get(1).setQuantSolicitada(quantDreno);
						}
					} else {
						// No PVC: the row is recorded at quantity 0, and the matching drain collar
						// still gets quantDreno.
						if (rbNaoTubulacaoPVC50mm.isSelected()) {
							produtosSelecionados.add(produtosPassoAtual.get(11));
							produtosPassoAtual.get(11).setQuantSolicitada(0);
							
							produtosPassoAtual.get(33).getComposicao().get(0).setQuantSolicitada(quantDreno);
						} else if (rbNaoTubulacaoPVC75mm.isSelected()) {
							produtosSelecionados.add(produtosPassoAtual.get(12));
							produtosPassoAtual.get(12).setQuantSolicitada(0);
							
							produtosPassoAtual.get(33).getComposicao().get(1).setQuantSolicitada(quantDreno);
						}
					}

					// Filtro de linha.
					if (rbFiltroLinhaSim.isSelected()) {
						// Filter: tube metres go to composition position 0, and luvas to position
						// 2 as metres / 6 − 1; 18 m gives 2.
						if (rbTubulacaoFiltroLinha75mm.isSelected()) {
							produtosPassoAtual.get(26).getComposicao().get(0).setQuantSolicitada(Integer.parseInt((String) spQuantTubulacaoFiltroLinha75mm.getValue()));
						} 
						int quantLuva = (Integer.parseInt((String) spQuantTubulacaoFiltroLinha75mm.getValue())/6)-1;
						produtosPassoAtual.get(26).getComposicao().get(2).setQuantSolicitada(quantLuva);
						produtosSelecionados.add(produtosPassoAtual.get(26));
					} else {
						produtosSelecionados.add(null);
					}
					
					if (!soAutomacao) {
						// The drain valve, row 33, goes after the PVC and filter slots, matching
						// the slot restaurarConfiguracoes skips after the filter.
						produtosPassoAtual.get(33).getComposicao().get(2).setQuantSolicitada(quantDreno);
						produtosPassoAtual.get(33).setQuantSolicitada(quantDreno);
						
						produtosSelecionados.add(produtosPassoAtual.get(33));
					}
					/*
						SUPORTES-KITS
					 */
					if (checkSuporteUniversal.isSelected()) {
						// Kit rows 20–23 take the spinner values. Each unticked box adds null, so
						// the four kit slots keep their places.
						int quantSuportes = Integer.parseInt((String) spQuantSuporteUniversal.getValue());
						produtosPassoAtual.get(20).setQuantSolicitada(quantSuportes);
						produtosSelecionados.add(produtosPassoAtual.get(20));
					} else {
						produtosSelecionados.add(null);
					}
					if (checkAbracadeiraInjetada38mm.isSelected()) {
						int quantAbracadeira38mm = Integer.parseInt((String) spQuantAbracadeiraInjetada38mm.getValue());
						produtosPassoAtual.get(21).setQuantSolicitada(quantAbracadeira38mm);
						produtosSelecionados.add(produtosPassoAtual.get(21));
					} else {
						produtosSelecionados.add(null);
					}
					if (checkAbracadeiraInjetada50mm.isSelected()) {
						int quantAbracadeira50mm = Integer.parseInt((String) spQuantAbracadeiraInjetada50mm.getValue());
						produtosPassoAtual.get(22).setQuantSolicitada(quantAbracadeira50mm);
						produtosSelecionados.add(produtosPassoAtual.get(22));
					} else {
						produtosSelecionados.add(null);
					}
					if (checkAbracadeiraInjetada75mm.isSelected()) {
						int quantAbracadeira75mm = Integer.parseInt((String) spQuantAbracadeiraInjetada75mm.getValue());
						produtosPassoAtual.get(23).setQuantSolicitada(quantAbracadeira75mm);
						produtosSelecionados.add(produtosPassoAtual.get(23));
					} else {
						produtosSelecionados.add(null);
					}
					
					if (!soAutomacao) {
						// Contenção row by offset: Normal 33 + size (2 gives 35), Especial 44 +
						// size (2 gives 46), Auto-Sustentável 53 + size (4 gives 57).
						if (rbContencaoSim.isSelected()) {
							// Contenção normal
							if (rbContencaoNormal.isSelected()) {
								int quantBaias = Integer.parseInt(spQuantContencaoNormal.getValue()+"");
							    produtosSelecionados.add(produtosPassoAtual.get(33+quantBaias));
							}
							// Contenção especial
							if (rbContencaoEspecial.isSelected()) {
								int quantBaias = Integer.parseInt(spQuantContencaoEspecial.getValue()+"");
							    produtosSelecionados.add(produtosPassoAtual.get(44+quantBaias));
							}
							// Contenção autossustentável
							if (rbContencaoAutoSustentavel.isSelected()) {
								int quantBaias = Integer.parseInt(spQuantContencaoAutoSustentavel.getValue()+"");
							    produtosSelecionados.add(produtosPassoAtual.get(53+quantBaias));
							}
							
							// The spacing text is appended to the official name of the row just
							// added. restaurarConfiguracoes later recovers the spacing by
							// searching that name for "1,15" or "0,80".
							if (rbContencaoEspac115.isSelected()) {
								produtosSelecionados.get(produtosSelecionados.size()-1).setNomeOficial((produtosSelecionados.get(produtosSelecionados.size()-1).getNomeOficial() + " (Espaçamento entre vacas padrão 1,15 metros)"));
							} else if (rbContencaoEspac080.isSelected()) {
								produtosSelecionados.get(produtosSelecionados.size()-1).setNomeOficial((produtosSelecionados.get(produtosSelecionados.size()-1).getNomeOficial() + " (Espaçamento entre vacas 0,80 metros)"));
							}
							
							// Accessory flags go into the shared contenção composition; the
							// fechamento em V sets position 0 to 1.
							if (checkFechamentoVContencao.isSelected()) {
								produtosSelecionados.get(produtosSelecionados.size()-1).getComposicao().get(0).setQuantSolicitada(1);
							}
							
							if (checkEscadaFosso2Degraus.isSelected()) {
								produtosSelecionados.get(produtosSelecionados.size()-1).getComposicao().get(1).setQuantSolicitada(1);
							}
							if (checkEscadaFosso3Degraus.isSelected()) {
								produtosSelecionados.get(produtosSelecionados.size()-1).getComposicao().get(2).setQuantSolicitada(1);
							}
						} else {
						    // Declining contenção records the existing-contenção row 66 instead of
						    // null, also with the spacing note.
						    produtosSelecionados.add(produtosPassoAtual.get(66));
						    
						    if (rbContencaoEspac115.isSelected()) {
								produtosSelecionados.get(produtosSelecionados.size()-1).setNomeOficial((produtosSelecionados.get(produtosSelecionados.size()-1).getNomeOficial() + " (Espaçamento entre vacas padrão 1,15 metros)"));
							} else if (rbContencaoEspac080.isSelected()) {
								produtosSelecionados.get(produtosSelecionados.size()-1).setNomeOficial((produtosSelecionados.get(produtosSelecionados.size()-1).getNomeOficial() + " (Espaçamento entre vacas 0,80 metros)"));
							}
						}
					}
				} 
				
				// Navigation happens even when abriuConfiguracaoAnterior skipped the appends. With
				// soAutomacao the flow skips the heater step and goes to step 5.
				if (!soAutomacao) {
					new Passo3Aquecedor(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso3Aquecedor();
				} else {
					new Passo5Medicao(bt_home,bt_produto,bt_unfinal,bt_aquecedor,bt_cuba,bt_conjuntos,bt_medicao,bt_unvacuo,bt_conforto,bt_fim).configurarPasso5Medicao();
				}
			} catch (Exception e2) {
				// On failure every entry after index 0 is removed, working from the end, and the
				// user stays on this screen.
				e2.printStackTrace();
				JOptionPane.showMessageDialog(null, "Erro ao adicionar os produtos selecionados; "+e2.getMessage()+"!", "ERRO", JOptionPane.ERROR_MESSAGE);
				
				if (!abriuConfiguracaoAnterior) {
					int tamanhoProdSel = produtosSelecionados.size();
					int prodAddAnt = 1;
					for (int i = tamanhoProdSel-1; i >= prodAddAnt; i--) {
						produtosSelecionados.remove(i);
					}
				} 	
				
				return;
			}
		} 
	}

	/**
	 * Reads the step-2 slots of produtosSelecionados, starting at quantItensPasso1 and walking
	 * them in the order Avançar writes, and sets each section's controls to match. With
	 * abriuConfiguracaoAnterior the panels are then disabled for viewing. Otherwise the step-2
	 * slots are deleted so the next Avançar can append them again.
	 */
	@SuppressWarnings("unchecked")
	private void restaurarConfiguracoes()
	{
		try
		{
			//Balão
			int posicao = quantItensPasso1;
			
			if(!soAutomacao)
			{
				// Balão slot: matched by code against rows 2, 3, 5 and 6. A null slot removes the
				// picture.
				if(produtosSelecionados.get(posicao) != null)
				{
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(2).getCodigo()))
					{
						rbBalaoInox45lt.setSelected(true);
						lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-inox.png")));
						lbImagemBalao.updateUI();
					}
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(3).getCodigo()))
					{
						rbBalaoInox60lt.setSelected(true);
						lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-inox.png")));
						lbImagemBalao.updateUI();
					}
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(5).getCodigo()))
					{
						rbBalaoAcrilico45lt.setSelected(true);
						lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-acrilico.png")));
						lbImagemBalao.updateUI();
					}
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(6).getCodigo()))
					{
						rbBalaoAcrilico60lt.setSelected(true);
						lbImagemBalao.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/balao-do-leite-acrilico.png")));
						lbImagemBalao.updateUI();
					}
				}
				else
				{
					pnBalao.remove(lbImagemBalao);
					pnBalao.updateUI();
				}
				posicao++;
				
				//Mangueira sanfonada
				if(produtosSelecionados.get(posicao) != null)
				{
					// Mangueira 1'' slot: the stored float, such as 25.0, becomes "25.0", which is
					// in the spinner's list.
					checkMangueiraSanfonadaUma.setSelected(true);
					spQuantMangueiraSanfonadaUma.setValue(produtosSelecionados.get(posicao).getQuantSolicitada()+"");
				}
				else
				{
					checkMangueiraSanfonadaUma.setSelected(false);
					spQuantMangueiraSanfonadaUma.setEnabled(false);
					pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaUma);
				}
				pnKitsSuporte.updateUI();
				
				// These two increments pass the 1'' hose slot and the hook slot.
				posicao++;
				posicao++;
				
				//Com Taura selecionada, pula mais 4 itens
				if(isTauraSelected)
					posicao += 4;
			}
			
			//Tubulação de saída de leite em Inox
			if(produtosSelecionados.get(posicao) != null)
			{
				// A leite row with quantity above 0 means Sim. Quantity 0 is the Não-side record,
				// and its row gives the diameter.
				if(produtosSelecionados.get(posicao).getQuantSolicitada() > 0)
				{
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(9).getCodigo()))
					{
						rbTubulacaoInoxLeite50mm.setSelected(true);
						spQuantTubulacaoInoxLeite50mm.setEnabled(true);
						spQuantTubulacaoInoxLeite75mm.setEnabled(false);
						// The stored float is truncated to int first so the string matches the
						// list form, with 18.0 becoming "18".
						spQuantTubulacaoInoxLeite50mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
						if(rbTubulacaoInoxAguaSim.isSelected())
						{
							rbTubulacaoInoxAgua38mm.setSelected(true);
							spQuantTubulacaoInoxAgua38mm.setEnabled(true);
							rbTubulacaoInoxAgua50mm.setEnabled(false);
							spQuantTubulacaoInoxAgua50mm.setEnabled(false);
						}
						if(rbEntradasAguaInoxRetaSim.isSelected())
						{
							rbEntradasAguaInoxReta38mm.setEnabled(true);
							rbEntradasAguaInoxReta38mm.setSelected(true);
							rbEntradasAguaInoxReta50mm.setEnabled(false);
						}
						if(rbEntradasLeiteInox180Sim.isSelected())
						{
							rbEntradasLeiteInox18050mm.setEnabled(true);
							rbEntradasLeiteInox18050mm.setSelected(true);
							rbEntradasLeiteInox18075mm.setEnabled(false);
						}
					}
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(10).getCodigo()))
					{
						rbTubulacaoInoxLeite75mm.setSelected(true);
						spQuantTubulacaoInoxLeite50mm.setEnabled(false);
						spQuantTubulacaoInoxLeite75mm.setEnabled(true);
						spQuantTubulacaoInoxLeite75mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
						rbTubulacaoPVC50mm.setEnabled(false);
						spQuantTubulacaoPVC50mm.setEnabled(false);
						if(rbTubulacaoInoxAguaSim.isSelected())
							rbTubulacaoInoxAgua50mm.setEnabled(true);
						if(rbEntradasLeiteInox180Sim.isSelected())
						{
							rbEntradasLeiteInox18050mm.setEnabled(false);
							rbEntradasLeiteInox18075mm.setEnabled(true);
							rbEntradasLeiteInox18075mm.setSelected(true);
						}
					}
				}
				else
				{
					rbTubulacaoInoxLeiteNao.setSelected(true);
					rbTubulacaoInoxLeite50mm.setEnabled(false);
					rbTubulacaoInoxLeite75mm.setEnabled(false);
					spQuantTubulacaoInoxLeite50mm.setEnabled(false);
					spQuantTubulacaoInoxLeite75mm.setEnabled(false);
					pnTubulacaoInoxLeite.remove(lbImagemTubulacaoInoxLeite);
					pnTubulacaoInoxLeite.add(lbNaoTubulacaoInoxLeite,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite50mm,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxLeite.add(rbNaoTubulacaoInoxLeite75mm,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxLeite.updateUI();
					if(produtosSelecionados.get(0).getCodigo().equals("132712-7") || produtosSelecionados.get(0).getCodigo().equals("132900-6"))
						rbNaoTubulacaoInoxLeite50mm.setEnabled(false);
					else
						rbNaoTubulacaoInoxLeite50mm.setEnabled(true);
					if(rbTubulacaoInoxAguaSim.isSelected())
						rbTubulacaoInoxAgua50mm.setEnabled(true);
					
					// Row 8 has the same code as row 9, so this comparison recognises the 50 mm
					// Não record.
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(8).getCodigo()))
						rbNaoTubulacaoInoxLeite50mm.setSelected(true);
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(10).getCodigo()))
						rbNaoTubulacaoInoxLeite75mm.setSelected(true);
				}
			}
			posicao++;
			
			if(!soAutomacao)
			{
				//Entradas de leite em Inox
				if(produtosSelecionados.get(posicao) != null)
				{
					// A non-null inlet slot means Sim. The size radio is then chosen from the row
					// code, 13 for 50 mm and 14 for 75 mm.
					rbEntradasLeiteInox180Sim.setSelected(true);
					if(rbTubulacaoInoxLeiteSim.isSelected())
					{
						if(rbEntradasLeiteInox18050mm.isSelected())
							rbEntradasLeiteInox18050mm.setEnabled(true);
						if(rbEntradasLeiteInox18075mm.isSelected())
							rbEntradasLeiteInox18075mm.setEnabled(true);
					}
					if(rbTubulacaoInoxLeiteNao.isSelected())
					{
						if(rbNaoTubulacaoInoxLeite75mm.isSelected())
							rbEntradasLeiteInox18050mm.setEnabled(false);
						else
							rbEntradasLeiteInox18050mm.setEnabled(true);
						rbEntradasLeiteInox18075mm.setEnabled(true);
					}
						
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(13).getCodigo()))
						rbEntradasLeiteInox18050mm.setSelected(true);
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(14).getCodigo()))
						rbEntradasLeiteInox18075mm.setSelected(true);
				}
				else
				{
					rbEntradasLeiteInox180Nao.setSelected(true);
					rbEntradasLeiteInox18050mm.setEnabled(false);
					rbEntradasLeiteInox18075mm.setEnabled(false);
					pnEntradasLeiteInox180.remove(lbImagemEntradasLeiteInox180);
					pnEntradasLeiteInox180.updateUI();
				}
				posicao++;
			}

			//Tubulação de água em Inox
			if(!soAutomacao)
				posicao++;
				
			// The água slot follows the valve slot skipped just above. Quantity above 0 means Sim;
			// 0 means Não, with the diameter taken from the row code.
			if(produtosSelecionados.get(posicao) != null)
			{
				if(produtosSelecionados.get(posicao).getQuantSolicitada() > 0)
				{
					rbTubulacaoInoxAguaSim.setSelected(true);
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(7).getCodigo()))
					{
						rbTubulacaoInoxAgua38mm.setSelected(true);
						spQuantTubulacaoInoxAgua38mm.setEnabled(true);
						spQuantTubulacaoInoxAgua50mm.setEnabled(false);
						spQuantTubulacaoInoxAgua38mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
					}
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(8).getCodigo()))
					{
						rbTubulacaoInoxAgua50mm.setSelected(true);
						spQuantTubulacaoInoxAgua38mm.setEnabled(false);
						spQuantTubulacaoInoxAgua50mm.setEnabled(true);
						spQuantTubulacaoInoxAgua50mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
					}
				}
				else
				{
					rbTubulacaoInoxAguaNao.setSelected(true);
					rbTubulacaoInoxAgua38mm.setEnabled(false);
					rbTubulacaoInoxAgua50mm.setEnabled(false);
					spQuantTubulacaoInoxAgua38mm.setEnabled(false);
					spQuantTubulacaoInoxAgua50mm.setEnabled(false);
					pnTubulacaoInoxAgua.remove(lbImagemTubulacaoInoxAgua);
					pnTubulacaoInoxAgua.add(lbNaoTubulacaoInoxAgua,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua38mm,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxAgua.add(rbNaoTubulacaoInoxAgua50mm,"gapleft 20,span 3,wrap");
					pnTubulacaoInoxAgua.updateUI();
					
					if(rbEntradasAguaInoxRetaSim.isSelected())
						rbEntradasAguaInoxReta50mm.setEnabled(true);
					
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(7).getCodigo()))
						rbNaoTubulacaoInoxAgua38mm.setSelected(true);
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(8).getCodigo()))
						rbNaoTubulacaoInoxAgua50mm.setSelected(true);
				}
			}
			posicao++;
			
			if(!soAutomacao)
			{
				//Entradas de água em Inox
				if(produtosSelecionados.get(posicao) != null)
				{
					// Água inlet slot: row 15 selects 38 mm and row 16 selects 50 mm.
					rbEntradasAguaInoxRetaSim.setSelected(true);
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(15).getCodigo()))
					{
						rbEntradasAguaInoxReta38mm.setEnabled(true);
						rbEntradasAguaInoxReta38mm.setSelected(true);
						rbEntradasAguaInoxReta50mm.setEnabled(false);
					}
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(16).getCodigo()))
					{
						rbEntradasAguaInoxReta38mm.setEnabled(false);
						rbEntradasAguaInoxReta50mm.setEnabled(true);
						rbEntradasAguaInoxReta50mm.setSelected(true);
					}
				}
				else
				{
					rbEntradasAguaInoxRetaNao.setSelected(true);
					rbEntradasAguaInoxReta38mm.setEnabled(false);
					rbEntradasAguaInoxReta50mm.setEnabled(false);
					pnEntradasAguaInoxReta.remove(lbImagemEntradasAguaInoxReta);
					pnEntradasAguaInoxReta.updateUI();
				}
				posicao++;
				
				//Lavador
				if(produtosSelecionados.get(posicao) != null)
				{
					// Washer slot: row 17 is pé de galinha, rows 18 and 19 the vela types. The
					// inlet labels are restored with each.
					rbLavadorSim.setSelected(true);
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(17).getCodigo()))
					{
						rbLavadorPeDeGalinha.setSelected(true);
						if(isLinhaBaixa)
						{
							rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+2)+" UN)");
							rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+2)+" UN)");
						}
						else
						{
							rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+1)+" UN)");
							rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+1)+" UN)");
						}
					}
					else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(18).getCodigo())
							|| produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(19).getCodigo()))
					{
						if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(18).getCodigo()))
						{
							rbLavadorVela.setSelected(true);
							lbImagemLavador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/lavador-vela.png")));
						}
						else
						{
							rbLavadorVelaInox.setSelected(true);
							lbImagemLavador.setIcon(new ImageIcon(getClass().getResource("/imagensprodutos/lavador-vela-inox.png")));
						}
						lbImagemLavador.updateUI();
						pnLavador.updateUI();
						if(isLinhaBaixa)
						{
							rbEntradasAguaInoxReta38mm.setText("38mm (2 UN)");
							rbEntradasAguaInoxReta50mm.setText("50mm (2 UN)");
						}
						else
						{
							rbEntradasAguaInoxReta38mm.setText("38mm (1 UN)");
							rbEntradasAguaInoxReta50mm.setText("50mm (1 UN)");
						}
					}
				}
				else	
				{
					rbLavadorNao.setSelected(true);
					rbLavadorPeDeGalinha.setEnabled(false);
					rbLavadorVela.setEnabled(false);
					rbLavadorVelaInox.setEnabled(false);
					pnLavador.remove(lbImagemLavador);
					pnLavador.updateUI();
					if(isLinhaBaixa)
					{
						rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+2)+" UN)");
						rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+2)+" UN)");
					}
					else
					{
						rbEntradasAguaInoxReta38mm.setText("38mm ("+(quantConjuntos+1)+" UN)");
						rbEntradasAguaInoxReta50mm.setText("50mm ("+(quantConjuntos+1)+" UN)");
					}
				}
				posicao++;
			}
			
			//Mangueira sanfonada
			if(!soAutomacao)
			{
				// Compares the step-1 unit at position 0 with the tail rows at size − 1, − 2, − 4,
				// − 6 and − 8. A match relabels the short hose 2''. The first comparison first
				// checks that the last row is not null.
				if((produtosPassoAtual.get(produtosPassoAtual.size()-1) != null && produtosSelecionados.get(0).getCodigo().equals(produtosPassoAtual.get(produtosPassoAtual.size()-1).getCodigo()))
						|| produtosSelecionados.get(0).getCodigo().equals(produtosPassoAtual.get(produtosPassoAtual.size()-2).getCodigo()) 
						|| produtosSelecionados.get(0).getCodigo().equals(produtosPassoAtual.get(produtosPassoAtual.size()-4).getCodigo())
						|| produtosSelecionados.get(0).getCodigo().equals(produtosPassoAtual.get(produtosPassoAtual.size()-6).getCodigo())
						|| produtosSelecionados.get(0).getCodigo().equals(produtosPassoAtual.get(produtosPassoAtual.size()-8).getCodigo()))
				{
					//Texto da mangueira sanfonada para estas unidades finais
					checkMangueiraSanfonadaMeia.setText("Mangueira Sanfonada 2'' (1MT)");
				}
				
				// The 1 1/2'' hose slot: null clears the box and removes its picture.
				if(produtosSelecionados.get(posicao) != null)
					checkMangueiraSanfonadaMeia.setSelected(true);
				else
				{
					checkMangueiraSanfonadaMeia.setSelected(false);
					pnImagensKitsSuporte.remove(lbImagemMangueiraSanfonadaMeia);
					pnImagensKitsSuporte.updateUI();
				}
				posicao++;
			}
				
			//Tubulação de saída de leite em PVC
				if(produtosSelecionados.get(posicao) != null)
				{
					// PVC slot: quantity above 0 means Sim with that row's diameter, and 0 means
					// Não.
					if(produtosSelecionados.get(posicao).getQuantSolicitada() > 0)
					{
						rbTubulacaoPVCSim.setSelected(true);
						if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(11).getCodigo()))
						{
							rbTubulacaoPVC50mm.setSelected(true);
							spQuantTubulacaoPVC50mm.setEnabled(true);
							spQuantTubulacaoPVC75mm.setEnabled(false);
							spQuantTubulacaoPVC50mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
						}
						else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(12).getCodigo()))
						{
							rbTubulacaoPVC75mm.setSelected(true);
							spQuantTubulacaoPVC75mm.setEnabled(true);
							spQuantTubulacaoPVC75mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
							if(rbTubulacaoInoxLeite75mm.isSelected() || rbNaoTubulacaoInoxLeite75mm.isSelected())
							{
								rbTubulacaoPVC50mm.setEnabled(false);
								spQuantTubulacaoPVC50mm.setEnabled(false);
							}
						}
					}
					else
					{
						rbTubulacaoPVCNao.setSelected(true);
						rbTubulacaoPVC50mm.setEnabled(false);
						rbTubulacaoPVC75mm.setEnabled(false);
						spQuantTubulacaoPVC50mm.setEnabled(false);
						spQuantTubulacaoPVC75mm.setEnabled(false);
						pnTubulacaoPVC.remove(lbImagemTubulacaoPVC);
						pnTubulacaoPVC.add(lbNaoTubulacaoPVC,"gapleft 20,span 3,wrap");
						pnTubulacaoPVC.add(rbNaoTubulacaoPVC50mm,"gapleft 20,span 3,wrap");
						pnTubulacaoPVC.add(rbNaoTubulacaoPVC75mm,"gapleft 20,span 3,wrap");
						pnTubulacaoPVC.updateUI();
						
						if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(11).getCodigo()))
							rbNaoTubulacaoPVC50mm.setSelected(true);
						else if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(12).getCodigo()))
							rbNaoTubulacaoPVC75mm.setSelected(true);
					}
				}
			posicao++;
			
			//Tubulação do filtro de linha
			if(produtosSelecionados.get(posicao) != null)
			{
				// A non-null filter slot means Sim: the radio and spinner are enabled even when
				// isTauraSelected disabled them at build time.
				rbFiltroLinhaSim.setEnabled(true);
				rbFiltroLinhaSim.setSelected(true);
				
				// The filter line quantity comes from the first entry of the item's composition,
				// not from the item itself. An empty composition throws and ends the restore in
				// the catch. A reopened configuration file keeps no composition quantities (0
				// here), and then the spinner keeps its value.
				List<Produto> composicaoFiltroLinha = produtosSelecionados.get(posicao).getComposicao();
				rbTubulacaoFiltroLinha75mm.setEnabled(true);
				rbTubulacaoFiltroLinha75mm.setSelected(true);
				spQuantTubulacaoFiltroLinha75mm.setEnabled(true);
				if (composicaoFiltroLinha.get(0).getQuantSolicitada() > 0)
				spQuantTubulacaoFiltroLinha75mm.setValue((int) composicaoFiltroLinha.get(0).getQuantSolicitada()+"");
				
				pnFiltroLinha.add(lbImagemFiltroLinha,"span 3,wrap");
				pnFiltroLinha.updateUI();
			}
			else
			{
				rbFiltroLinhaNao.setSelected(true);
				rbTubulacaoFiltroLinha75mm.setEnabled(false);
				spQuantTubulacaoFiltroLinha75mm.setEnabled(false);
				pnFiltroLinha.remove(lbImagemFiltroLinha);
			}
			posicao++;
			
			//Kits de suporte
			if(!soAutomacao)
				posicao++;
			
			// With soAutomacao off this skips the drain-valve slot. The four kit slots follow.
			if(produtosSelecionados.get(posicao) != null)
			{
				checkSuporteUniversal.setSelected(true);
				spQuantSuporteUniversal.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
			}
			else
			{
				checkSuporteUniversal.setSelected(false);
				spQuantSuporteUniversal.setEnabled(false);
				pnImagensKitsSuporte.remove(lbImagemSuporteUniversal);
			}
			posicao++;
			
			if(produtosSelecionados.get(posicao) != null)
			{
				checkAbracadeiraInjetada38mm.setSelected(true);
				spQuantAbracadeiraInjetada38mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
			}
			else
			{
				checkAbracadeiraInjetada38mm.setSelected(false);
				spQuantAbracadeiraInjetada38mm.setEnabled(false);
			}
			posicao++;
			
			if(produtosSelecionados.get(posicao) != null)
			{
				checkAbracadeiraInjetada50mm.setSelected(true);
				spQuantAbracadeiraInjetada50mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
			}
			else
			{
				checkAbracadeiraInjetada50mm.setSelected(false);
				spQuantAbracadeiraInjetada50mm.setEnabled(false);
			}
			posicao++;
			
			if(produtosSelecionados.get(posicao) != null)
			{
				checkAbracadeiraInjetada75mm.setSelected(true);
				spQuantAbracadeiraInjetada75mm.setEnabled(true);
				spQuantAbracadeiraInjetada75mm.setValue((int) produtosSelecionados.get(posicao).getQuantSolicitada()+"");
			}
			else
			{
				checkAbracadeiraInjetada75mm.setSelected(false);
				spQuantAbracadeiraInjetada75mm.setEnabled(false);
			}
			// The shared clamp picture is removed only when none of the three clamp boxes is
			// ticked.
			if(!checkAbracadeiraInjetada38mm.isSelected() && !checkAbracadeiraInjetada50mm.isSelected() && !checkAbracadeiraInjetada75mm.isSelected())
				pnImagensKitsSuporte.remove(lbImagemAbracadeiraInjetada);
			posicao++;
			
			if(!soAutomacao)
			{
				//Sistema de contenção
				if(produtosSelecionados.get(posicao) != null)
				{
					//FOSSOS NORMAIS
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(35).getCodigo()))
					{
						// Contenção rows are compared one by one against rows 35–65: Normal 35–45,
						// Especial 46–56, Auto-Sustentável 57–65. Each match sets its type radio
						// and size. The SpinnerListener check skips the support recount during
						// this.
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("2");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(36).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("3");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(37).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("4");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(38).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("5");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(39).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("6");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(40).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("7");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(41).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("8");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(42).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("9");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(43).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("10");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(44).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("11");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(45).getCodigo()))
					{
						rbContencaoNormal.setSelected(true);
						spQuantContencaoNormal.setEnabled(true);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoNormal.setValue("12");
					}
					
					//FOSSOS ESPECIAIS
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(46).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("2");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(47).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("3");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(48).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("4");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(49).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("5");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(50).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("6");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(51).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("7");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(52).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("8");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(53).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("9");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(54).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("10");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(55).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("11");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(56).getCodigo()))
					{
						rbContencaoEspecial.setSelected(true);
						spQuantContencaoEspecial.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoAutoSustentavel.setEnabled(false);
						spQuantContencaoEspecial.setValue("12");
					}

					//FOSSOS AUTO-SUSTENTÁVEIS
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(57).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("4");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(58).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("5");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(59).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("6");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(60).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("7");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(61).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("8");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(62).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("10");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(63).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("11");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(64).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("12");
					}
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(65).getCodigo()))
					{
						rbContencaoAutoSustentavel.setSelected(true);
						spQuantContencaoAutoSustentavel.setEnabled(true);
						spQuantContencaoNormal.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						spQuantContencaoAutoSustentavel.setValue("16");
					}
					
					//SEM FOSSOS
					if(produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(66).getCodigo()))
					{
						// The existing-contenção row means Não; the controls are disabled as the
						// Não handler would leave them.
						rbContencaoNao.setSelected(true);
						rbContencaoNormal.setEnabled(false);
						spQuantContencaoNormal.setEnabled(false);
						rbContencaoEspecial.setEnabled(false);
						spQuantContencaoEspecial.setEnabled(false);
						checkFechamentoVContencao.setEnabled(false);
						checkEscadaFosso2Degraus.setEnabled(false);
						checkEscadaFosso3Degraus.setEnabled(false);
						pnContencao.remove(lbImagemContencao);
						pnContencao.updateUI();
					}
					
					//FECHAMENTO EM V
					if(!produtosSelecionados.get(posicao).getCodigo().equals(produtosPassoAtual.get(66).getCodigo()))
					{
						// Accessory boxes are ticked from positions 0–2 of the shared composition.
						// The existing-contenção row is excluded because it has no composition.
						if(produtosSelecionados.get(posicao).getComposicao().get(0).getQuantSolicitada() > 0)
							checkFechamentoVContencao.setSelected(true);
						
						//ESCADA FOSSO 2 DEGRAUS
						if(produtosSelecionados.get(posicao).getComposicao().get(1).getQuantSolicitada() > 0)
							checkEscadaFosso2Degraus.setSelected(true);
						
						//ESCADA FOSSO 3 DEGRAUS
						if(produtosSelecionados.get(posicao).getComposicao().get(2).getQuantSolicitada() > 0)
							checkEscadaFosso3Degraus.setSelected(true);
					}
					
					//Espaçamento entre colunas de contenção 1,15 m ou 0,80 m
					if(produtosSelecionados.get(posicao).getNomeOficial().contains("1,15"))
						rbContencaoEspac115.setSelected(true);
					else if(produtosSelecionados.get(posicao).getNomeOficial().contains("0,80"))
					{
						rbContencaoEspac080.setSelected(true);
						//No espaçamento 0,80m, 1 tira de 6 m para cada 7 vagas
						int mtTubos080 = 6*(int)Math.ceil((float)quantConjuntos/7.0);
						if(rbTubulacaoInoxLeite50mm.isSelected())
							spQuantTubulacaoInoxLeite75mm.setValue(mtTubos080+"");
						else if(rbTubulacaoInoxLeite75mm.isSelected())
							spQuantTubulacaoInoxLeite50mm.setValue(mtTubos080+"");
						if(rbTubulacaoInoxAgua38mm.isSelected())
							spQuantTubulacaoInoxAgua50mm.setValue(mtTubos080+"");
						else if(rbTubulacaoInoxAgua50mm.isSelected())
							spQuantTubulacaoInoxAgua38mm.setValue(mtTubos080+"");
						if(rbTubulacaoPVC50mm.isSelected())
							spQuantTubulacaoPVC75mm.setValue(mtTubos080+"");
						else if(rbTubulacaoPVC75mm.isSelected())
							spQuantTubulacaoPVC50mm.setValue(mtTubos080+"");
						spQuantTubulacaoFiltroLinha75mm.setValue(mtTubos080+"");
					}
				}
				else //Com produtos[posicao] = null
				{
					rbContencaoNao.setSelected(true);
					rbContencaoNormal.setEnabled(false);
					spQuantContencaoNormal.setEnabled(false);
					rbContencaoEspecial.setEnabled(false);
					spQuantContencaoEspecial.setEnabled(false);
					checkFechamentoVContencao.setEnabled(false);
					checkEscadaFosso2Degraus.setEnabled(false);
					checkEscadaFosso3Degraus.setEnabled(false);
					pnContencao.remove(lbImagemContencao);
					pnContencao.updateUI();
				}
			}
			
			//Desabilita os componentes de todos os painéis
			if(abriuConfiguracaoAnterior)
			{
				// Viewing a reopened configuration: every direct child of each section panel is
				// disabled.
				Component[] c = pnBalao.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnTubulacaoInoxLeite.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnTubulacaoInoxAgua.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnTubulacaoPVC.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnEntradasLeiteInox180.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnEntradasAguaInoxReta.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnLavador.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnContencao.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnKitsSuporte.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
				
				c = pnImagensKitsSuporte.getComponents();
				for(int i=0; i<c.length; i++)
					c[i].setEnabled(false);
			}
			else
			{
				//Apaga todos os produtos selecionados a partir do primeiro do passo 2
				for(int i=produtosSelecionados.size()-1; i>=quantItensPasso1; i--)
					produtosSelecionados.remove(i);
			}
		}
		catch (Exception e) 
		{
			// On failure the user sees the message, and the screen keeps whatever the restore had
			// set up to that point.
			e.printStackTrace();
			JOptionPane.showMessageDialog(null,"Erro ao restaurar as configurações anteriores; "+e.getMessage()+"!","ERRO",JOptionPane.ERROR_MESSAGE);
			
			// Removing from the end keeps the indices of the entries still to be removed stable.
			if(!abriuConfiguracaoAnterior) //Se começou a recuperar tudo, mas não conseguiu...
			{
				//Apaga todos os produtos selecionados a partir do primeiro do passo 2
				for(int i=produtosSelecionados.size()-1; i>=quantItensPasso1; i--)
					produtosSelecionados.remove(i);
			}
		}
	}
}
